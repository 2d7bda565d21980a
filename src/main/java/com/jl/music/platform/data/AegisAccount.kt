/*
 * Talks to an account service over HTTP and keeps the signed-in session in one private
 * SharedPreferences file. Each public suspend call (captcha, login, register, avatar upload,
 * profile refresh, logout) switches to Dispatchers.IO, builds a JSON body and goes through postApi
 * or fetchMe. Those two turn an unparsable reply or a non-200 code into ApiException. Successful
 * replies are parsed by parseSession, merged with the stored tokens by keepTokens where needed,
 * and written by saveSession. saveSession (when a watched field changed) and clearSession bump
 * sessionState, and loadSession reads the same keys back.
 */
package com.jl.music.platform.data

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import com.jl.music.lrh.utils.HttpClientHolder
import com.jl.music.lrh.utils.ServiceEndpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 平台侧账号（Aegis）接口：
 *   POST /api/v1/apps/{appKey}/captcha                 （图形验证码）
 *   POST /api/v1/apps/{appKey}/auth/login              （密码登录，返回用户信息 + token）
 *   POST /api/v1/apps/{appKey}/auth/logout             （带 Bearer token 登出）
 *   GET  /api/v1/apps/{appKey}/me                      （带 Bearer）
 *   POST /api/v1/apps/{appKey}/auth/register           （注册：登录的请求体另加 nickname，返回同登录）
 *   POST /api/v1/apps/{appKey}/me/avatar               （带 Bearer，{"imageData": data URL}，返回用户信息）
 */
object AegisAccount {
    /**
     * BASE is a getter, so ServiceEndpoints is asked again on every request rather than once when
     * the object is first used.
     */
    private val BASE get() = ServiceEndpoints.url("account", "https://accounts.example")
    /**
     * postApi puts APP_KEY both in the URL path and in the X-Aegis-App-Key header, while fetchMe
     * uses it only in the path.
     */
    private const val APP_KEY = "YOUR_APP_KEY"
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * 接口错误：[code] 为服务端业务码（无法解析 JSON 时为 HTTP 状态码），
     * [message] 为服务端 message 或兜底文案。40398 视为频控（[isRateLimited]）。
     */
    class ApiException(val code: Int, override val message: String) : Exception(message) {
        // Only the code is compared; the message text plays no part in this check.
        val isRateLimited: Boolean get() = code == 40398
    }

    // 本地保存的登录会话。
    data class Session(
        val accessToken: String,
        val refreshToken: String,
        val account: String,
        val nickname: String,
        val avatar: String,
        val number: String,
        val userId: String,
        val isVip: Boolean
    )
    // 图形验证码：captchaId 与用户答案一起回传登录接口。
    data class Captcha(val captchaId: String, val imageData: String)

    // 会话变化计数：保存会话（有变化且需通知时）或清除会话时自增，供 Compose 订阅重算。
    val sessionState = mutableIntStateOf(0)

    // 补全为绝对地址：相对路径拼到 BASE 上，空白返回空串。
    fun absoluteUrl(path: String): String = when {
        path.isBlank() -> ""
        path.startsWith("http://") || path.startsWith("https://") -> path
        path.startsWith("/") -> "$BASE$path"
        else -> "$BASE/$path"
    }

    // 附带设备信息：deviceId（持久化；优先 ANDROID_ID，无效时用 UUID）+ device（厂商 型号）。
    private fun addDeviceInfo(context: Context, body: JSONObject) {
        // This is the same prefs file that holds the session; clearSession carries device_id over
        // explicitly, so the id stays the same across logouts.
        val prefs = context.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE)
        var id = prefs.getString("device_id", null)
        if (id.isNullOrBlank()) {
            // runCatching turns any exception from the settings lookup into null, which then falls
            // through to the UUID branch like a blank id does.
            val androidId = runCatching {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull()
            // 空值或已知的固定 ANDROID_ID 值不作设备 id，改用 UUID。
            id = androidId?.takeIf { it.isNotBlank() && it != "9774d56d682e549c" }
                ?: java.util.UUID.randomUUID().toString().replace("-", "")
            // The id is generated only while none is stored, so every later call reuses it; the
            // UUID form is 32 hex characters without dashes.
            prefs.edit().putString("device_id", id).apply()
        }
        body.put("deviceId", id)
        // trim drops the leading or trailing space when MANUFACTURER or MODEL is empty.
        body.put("device", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}".trim())
    }

    // 获取图形验证码（不带 token）。
    suspend fun fetchCaptcha(purpose: String): Captcha = withContext(Dispatchers.IO) {
        val body = JSONObject().put("purpose", purpose)
        val data = postApi("/captcha", body, null)
        // optString returns "" for missing keys, so a success reply without these fields yields a
        // Captcha with empty strings instead of an exception.
        Captcha(data.optString("captchaId"), data.optString("imageData"))
    }

    // 密码登录：附带设备信息，captchaId 非空时带上验证码；成功后保存会话并通知订阅方。
    // 失败抛 ApiException。
    suspend fun login(account: String, password: String, context: Context, captchaId: String, captchaAnswer: String): Session =
        withContext(Dispatchers.IO) {
            // Only login sends method=password; the register body built below has no method field.
            val body = JSONObject().put("account", account).put("password", password).put("method", "password")
            addDeviceInfo(context, body)
            // A blank captchaId drops the answer too, even if the user typed one.
            if (captchaId.isNotBlank()) body.put("captchaId", captchaId).put("captchaAnswer", captchaAnswer)
            val data = postApi("/auth/login", body, null)
            val session = parseSession(data)
            // The session is saved before it is returned, so any sessionState bump has already
            // happened when the caller resumes.
            saveSession(context, session, notify = true)
            session
        }

    // 同 login，context 在前（账号页的调用形式）。
    suspend fun login(context: Context, account: String, password: String, captchaId: String, captchaAnswer: String): Session =
        login(account, password, context, captchaId, captchaAnswer)

    // 注册：POST /auth/register，请求体同登录另加 nickname；成功后同登录一样保存会话并通知订阅方。
    suspend fun register(context: Context, account: String, password: String, nickname: String, captchaId: String, captchaAnswer: String): Session =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("account", account).put("password", password).put("nickname", nickname)
            addDeviceInfo(context, body)
            if (captchaId.isNotBlank()) body.put("captchaId", captchaId).put("captchaAnswer", captchaAnswer)
            val session = parseSession(postApi("/auth/register", body, null))
            saveSession(context, session, notify = true)
            session
        }

    // 上传头像：POST /me/avatar（带 Bearer），{"imageData": "data:<类型>;base64,..."}；返回并保存新资料。
    suspend fun uploadAvatar(context: Context, uri: Uri): Session = withContext(Dispatchers.IO) {
        // Without a stored session this fails before reading the image or making any request.
        val old = loadSession(context) ?: throw ApiException(401, "未登录")
        val resolver = context.contentResolver
        // A null stream from the resolver is reported with code 0; the whole file is read into
        // memory and the Base64 text is about 4/3 of its size.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw ApiException(0, "头像读取失败")
        // When the resolver reports no MIME type, the data URL is labeled image/jpeg.
        val type = resolver.getType(uri) ?: "image/jpeg"
        val body = JSONObject().put("imageData", "data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
        val session = keepTokens(parseSession(postApi("/me/avatar", body, old.accessToken)), old)
        saveSession(context, session, notify = true)
        session
    }

    // 刷新资料（GET /me）：成功保存并返回会话；登录失效清除会话返回 null；其它失败保留本地会话返回 null。
    suspend fun refreshProfile(context: Context): Session? = withContext(Dispatchers.IO) {
        val old = loadSession(context) ?: return@withContext null
        // runCatching catches network, HTTP and parse failures alike; only errors that isAuthError
        // accepts clear the session, and all others leave it as stored.
        runCatching { keepTokens(parseSession(fetchMe(old.accessToken)), old) }
            .onFailure { if (isAuthError(it)) clearSession(context) }
            .getOrNull()
            // A logout or another login while the request ran wins: the answer is dropped.
            ?.takeIf { loadSession(context)?.accessToken == old.accessToken }
            ?.also { saveSession(context, it, notify = true) }
    }

    // 登出：旧 token 通知服务端(/auth/logout，best-effort，失败不影响本地清)→ 清本地 token/展示字段，并触发订阅方重算。
    suspend fun logout(context: Context) {
        withContext(Dispatchers.IO) {
            // Any failure of the logout request is swallowed, and clearSession runs after it in
            // every case, also bumping sessionState when nothing was stored.
            loadSession(context)?.let { runCatching { postApi("/auth/logout", JSONObject(), it.accessToken) } }
            clearSession(context)
        }
    }

    // ---- 内部 ----

    // GET /me（带 Bearer）：HTTP 成功且 code==200 时返回 data，否则抛 ApiException。
    private fun fetchMe(token: String): JSONObject {
        // Unlike postApi, this request sends neither the app key header nor the User-Agent or
        // Content-Type headers.
        val request = Request.Builder()
            .url("$BASE/api/v1/apps/$APP_KEY/me")
            .header("Authorization", "Bearer $token")
            .method("GET", null)
            .build()
        HttpClientHolder.client().newCall(request).execute().use { resp ->
            val raw = resp.body?.string()
            // An empty or non-JSON body makes JSONObject throw; that becomes null here, and the
            // HTTP status becomes the error code.
            val json = runCatching { JSONObject(raw ?: "") }.getOrNull()
            val httpCode = resp.code
            if (json == null) {
                throw ApiException(httpCode, "服务返回异常（HTTP $httpCode）")
            }
            // A reply without a code field falls back to the HTTP status, so HTTP 200 with no code
            // counts as success.
            val code = json.optInt("code", httpCode)
            // Both checks matter: HTTP 500 with "code":200 in the body still fails, and HTTP 200
            // with "code":40100 fails with 40100.
            if (!resp.isSuccessful || code != 200) {
                val msg = json.optString("message").ifBlank { "请求失败（$code）" }
                throw ApiException(code, msg)
            }
            // A success reply without data yields an empty object, which parseSession turns into a
            // Session of empty strings.
            return json.optJSONObject("data") ?: JSONObject()
        }
    }

    // 是否为登录失效类错误：401 / 40100..40299，或 message 含 token / 未登录 / 凭证。
    private fun isAuthError(e: Throwable): Boolean {
        // Anything other than ApiException, such as an IOException from the network, is never an
        // auth error, so refreshProfile keeps the session in that case.
        val api = e as? ApiException ?: return false
        val code = api.code
        val msg = e.message ?: ""
        // The range covers 40100 through 40299, so 40300 and the rate-limit code 40398 count only
        // when the message matches one of the words.
        return code == 401 || code in 40100 until 40300 || msg.contains("token", ignoreCase = true) ||
                msg.contains("未登录") || msg.contains("凭证")
    }

    // 从接口 data 解析会话。
    private fun parseSession(data: JSONObject): Session = Session(
        accessToken = data.optString("accessToken"),
        refreshToken = data.optString("refreshToken"),
        account = data.optString("account"),
        nickname = data.optString("nickname"),
        avatar = data.optString("avatar"),
        number = data.optString("number"),
        userId = data.optString("userId"),
        isVip = data.optBoolean("isVip", false)
    )

    // /me 与头像接口只回资料不回 token 时，沿用本地会话的 token。
    private fun keepTokens(session: Session, old: Session): Session =
        session.copy(accessToken = session.accessToken.ifBlank { old.accessToken }, refreshToken = session.refreshToken.ifBlank { old.refreshToken })

    // 保存会话；notify 为 true 且 token/昵称/账号/头像/VIP 有变化时才自增 sessionState。
    private fun saveSession(context: Context, session: Session, notify: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE)
        val oldToken = prefs.getString("access_token", "")
        // refreshToken, number and userId are not compared: a change only there is still written
        // but does not bump sessionState.
        val changed = oldToken != session.accessToken || prefs.getString("nickname", "") != session.nickname ||
                prefs.getString("account", "") != session.account || prefs.getString("avatar", "") != session.avatar ||
                prefs.getBoolean("is_vip", false) != session.isVip
        prefs.edit()
            .putString("access_token", session.accessToken).putString("refresh_token", session.refreshToken)
            .putString("account", session.account).putString("nickname", session.nickname)
            .putString("avatar", session.avatar).putString("number", session.number)
            .putString("user_id", session.userId).putBoolean("is_vip", session.isVip)
            .putString("last_account", session.account) // 记住上次账号（clearSession 会保留）
            .apply()
        // Every call here passes notify = true, so changed alone decides whether subscribers
        // recompose.
        if (notify && changed) sessionState.intValue += 1
    }

    /**
     * Returns a Session only while a non-blank access token is stored; missing profile fields come
     * back as empty strings and isVip as false.
     */
    fun loadSession(context: Context): Session? {
        val prefs = context.applicationContext.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE)
        val token = prefs.getString("access_token", "") ?: ""
        if (token.isBlank()) return null
        return Session(
            accessToken = token,
            refreshToken = prefs.getString("refresh_token", "") ?: "",
            account = prefs.getString("account", "") ?: "",
            nickname = prefs.getString("nickname", "") ?: "",
            avatar = prefs.getString("avatar", "") ?: "",
            number = prefs.getString("number", "") ?: "",
            userId = prefs.getString("user_id", "") ?: "",
            isVip = prefs.getBoolean("is_vip", false)
        )
    }

    // 清除会话字段（保留 last_account）并自增 sessionState。
    fun clearSession(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE)
        val last = prefs.getString("last_account", "") ?: ""
        val deviceId = prefs.getString("device_id", null)
        // Editor.clear() takes effect before the puts in the same edit, so last_account and
        // device_id, which is in the same file, survive; the next login sends the same device id.
        prefs.edit().clear().putString("last_account", last).putString("device_id", deviceId).apply()
        // The bump happens unconditionally, even when there was no session to clear.
        sessionState.intValue += 1
    }

    // 通用 POST：JSON body + 可选 Bearer token；HTTP 成功且 code==200 时返回 data，否则抛 ApiException。
    private fun postApi(path: String, body: JSONObject, token: String?): JSONObject {
        val builder = Request.Builder()
            .url("$BASE/api/v1/apps/$APP_KEY$path")
            .header("Content-Type", "application/json")
            .header("X-Aegis-App-Key", APP_KEY)
            .header("User-Agent", "JialingMusic/Android")
            .method("POST", body.toString().toRequestBody(JSON))
        // A blank token is treated like null, so no Authorization header is sent.
        if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        // execute blocks the calling thread, which is why every public caller runs this inside
        // Dispatchers.IO; use closes the response after the body is read.
        HttpClientHolder.client().newCall(builder.build()).execute().use { resp ->
            val raw = resp.body?.string()
            val json = runCatching { JSONObject(raw ?: "") }.getOrNull()
            val httpCode = resp.code
            if (json == null) {
                throw ApiException(httpCode, "服务返回异常（HTTP $httpCode）")
            }
            // The same rules as in fetchMe apply: a missing code field falls back to the HTTP
            // status, and both the status and the code must pass.
            val code = json.optInt("code", httpCode)
            if (!resp.isSuccessful || code != 200) {
                val msg = json.optString("message").ifBlank { "请求失败（$code）" }
                throw ApiException(code, msg)
            }
            return json.optJSONObject("data") ?: JSONObject()
        }
    }
}
