/*
 * Asks an update server whether a newer build of the running app exists and turns the reply into
 * an UpdateInfo. Callers go through pendingCheck, which starts a single background check on the IO
 * dispatcher and caches its Deferred, so every later call shares that one result. check collects
 * the installed version code, a persisted device id and device details into query parameters, then
 * makes a blocking request. It returns null unless the response reports code 200, hasUpdate, a
 * larger versionCode and a usable download URL. buildNotes turns the release notes into HTML.
 */
package com.jl.music.platform.data

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.jl.music.lrh.utils.HttpClientHolder
import com.jl.music.lrh.utils.ServiceEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Request
import java.net.URLEncoder
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * 应用自更新
 *
 * 接口：
 *   GET /api/v1/apps/{appId}/releases/check?versionCode=&platform=android
 *       &osVersion=&locale=&model=&deviceId=
 *   请求头 X-Aegis-App-Key，响应外层含 code/data。
 *   最新版本详情含 versionCode / version / title / updateType 或 force /
 *   notesFormat（html）/ notes / notesMarkdown / assets[] / asset 或
 *   downloadUrl / url / fileSize / sha256 / minSupportedCode。
 *
 * 发现新版后返回更新信息。
 */
object AppUpdate {

    private const val APP_ID = "YOUR_APP_ID"
    private val DOMAIN get() = ServiceEndpoints.url("update", "https://console.updates.example/api/v1")
    private const val PREF = "jialing_aegis"
    private const val KEY_DEVICE_ID = "device_id"

    /**
     * Only built once a strictly higher versionCode and a non-blank download URL are found;
     * apkSize is 0 when the asset gives no fileSize.
     */
    data class UpdateInfo(
        val versionCode: Long,
        val versionName: String,
        /** 更新标题（如「发现新版本」） */
        val title: String,
        /**
         * 更新说明（已是 HTML）。notesFormat=html 时原样下发；
         * 若按 Markdown 下发，这里按换行转 <br> 兜底。
         */
        val notesHtml: String,
        val apkUrl: String,
        val apkSize: Long,
        /** APK 的 SHA-256，无则为空 */
        val apkSha256: String,
        /** 服务端标记为必须更新（updateType 含 "force" 等价于 force=true） */
        val forced: Boolean,
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so the scope stays usable.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the first check for the life of the process; a check that finished with null is also
     * reused and never retried.
     */
    private var deferredCheck: Deferred<UpdateInfo?>? = null

    @Synchronized
    fun pendingCheck(context: Context): Deferred<UpdateInfo?> {
        // Under @Synchronized, two concurrent first calls cannot start two requests.
        deferredCheck?.let { return it }
        val appContext = context.applicationContext
        // runCatching turns every failure of check, including network exceptions, into a null
        // result. The application context is captured so no Activity is held by the coroutine.
        val deferred = scope.async { runCatching { check(appContext) }.getOrNull() }
        deferredCheck = deferred
        return deferred
    }

    /** 有新版本返回 [UpdateInfo]，无更新或响应无效返回 null；网络异常会抛出 */
    private fun check(context: Context): UpdateInfo? {
        val versionCode = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // API 28 and above exposes the full long code; older versions only have the deprecated
            // int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
            else @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
        } catch (_: Throwable) {
            // With 0 as the installed code, any positive server versionCode counts as newer.
            0L
        }

        // The id is read from private preferences first, so it stays the same between checks once
        // it has been stored.
        val deviceId = (context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .let { prefs ->
                    prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }
                        ?: run {
                            val androidId = runCatching {
                                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            }.getOrNull()
                            // Without an ANDROID_ID, a random UUID with its hyphens removed is
                            // used, giving 32 hex characters.
                            val id = if (androidId.isNullOrBlank()) UUID.randomUUID().toString().replace("-", "") else androidId
                            // apply writes asynchronously, and the id is returned at once without
                            // waiting for the write.
                            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
                            id
                        }
                })

        // osVersion 取 API 等级
        val osVersion = "${Build.VERSION.SDK_INT}"
        // A default locale of zh_CN becomes zh-CN.
        val locale = Locale.getDefault().toString().replace('_', '-')
        val model = URLEncoder.encode(Build.MODEL ?: "", "UTF-8")

        // model, locale and deviceId are URL-encoded; a locale with a script, e.g. "zh-TW-#Hant",
        // carries a '#'. The other values carry no reserved characters.
        val url = "$DOMAIN/apps/$APP_ID/releases/check?" + listOf(
            "versionCode" to versionCode,
            "platform" to "android",
            "osVersion" to osVersion,
            "locale" to URLEncoder.encode(locale, "UTF-8"),
            "model" to model,
            "deviceId" to URLEncoder.encode(deviceId, "UTF-8"),
        ).joinToString("&") { (k, v) -> "$k=$v" }

        // The app id is sent both in the path and in the key header.
        val req = Request.Builder()
            .url(url)
            .header("X-Aegis-App-Key", APP_ID)
            .header("User-Agent", "JialingMusic/Android")
            .get().build()
        // execute blocks the calling thread, and use closes the response on every return path.
        HttpClientHolder.client().newCall(req).execute().use { resp ->
            val body = resp.body?.string()
            // 外层响应含 code 与 data
            val outer = runCatching { JSONObject(body ?: "") }.getOrNull() ?: return null
            // When the JSON has no code field, the HTTP status stands in: an HTTP 200 reply
            // without code passes this check.
            if (outer.optInt("code", resp.code) != 200) return null
            val data = outer.optJSONObject("data") ?: return null
            if (!data.optBoolean("hasUpdate", false)) return null

            // 版本详情取 release，其次 latest，否则用 data 本身
            val release = data.optJSONObject("release")
                ?: data.optJSONObject("latest")
                ?: data
            // A missing or non-positive versionCode on the release falls back to the one on data.
            val latestCode = release.optLong("versionCode", 0L)
                .let { if (it > 0) it else data.optLong("versionCode", 0L) }
            // An equal code is not an update: installed 5 against latest 5 returns null.
            if (latestCode <= versionCode) return null

            // 下载地址：优先 assets[] 中第一个有 downloadUrl/url 的项，其次 data 的 asset
            var apkUrl = ""
            var apkSize = 0L
            var apkSha256 = ""
            // The first asset with a downloadUrl, or else a url, wins, because later calls return
            // once apkUrl is set.
            fun pickAsset(asset: JSONObject?) {
                if (asset == null || apkUrl.isNotBlank()) return
                val downloadUrl = asset.optString("downloadUrl").ifBlank { asset.optString("url") }
                if (downloadUrl.isNotBlank()) {
                    apkUrl = downloadUrl
                    apkSize = asset.optLong("fileSize", 0L)
                    apkSha256 = asset.optString("sha256", "")
                }
            }
            release.optJSONArray("assets")?.let { arr ->
                for (i in 0 until arr.length()) pickAsset(arr.optJSONObject(i))
            }
            // The data-level asset is only used when no entry of assets carried a URL.
            pickAsset(data.optJSONObject("asset"))
            if (apkUrl.isBlank()) return null

            // Name order is version, then versionName, then the numeric code, for example "42".
            val versionName = release.optString("version")
                .ifBlank { release.optString("versionName") }
                .ifBlank { latestCode.toString() }
            val title = release.optString("title").ifBlank { "发现新版本" }
            val notesHtml = buildNotes(release)

            // 强制更新：updateType 含 "force"/"强制"、force/forceUpdate=true，
            // 或当前版本低于 minSupportedCode
            val updateType = release.optString("updateType")
            val minSupported = release.optLong("minSupportedCode", 0L)
            // Any one signal is enough. For example, installed 10 with minSupportedCode 12 is
            // forced even when updateType is empty.
            val forced = updateType.contains("force", true) ||
                updateType.contains("强制") ||
                release.optBoolean("force", false) ||
                release.optBoolean("forceUpdate", false) ||
                (minSupported > 0 && versionCode < minSupported) ||
                data.optString("updateType").let {
                    it.contains("force", true) || it.contains("强制")
                }

            return UpdateInfo(latestCode, versionName, title, notesHtml, apkUrl, apkSize, apkSha256, forced)
        }
    }

    /** notesFormat=html 或内容含标签时原样使用；否则按 notes/notesMarkdown 的换行转 <br>（兜底） */
    private fun buildNotes(json: JSONObject): String {
        // notesFormat is lowercased, so "HTML" and "html" are treated the same.
        val fmt = json.optString("notesFormat").lowercase(Locale.ROOT)
        val raw = json.optString("notes").ifBlank { json.optString("notesMarkdown") }
        if (raw.isBlank()) return ""
        // Any '<' in the text counts as HTML, even when the format is not html.
        if (fmt.contains("html") || raw.contains("<")) return raw
        // Each line gets a trailing <br>: "a\nb" becomes "a<br>b<br>".
        return raw.split("\n").joinToString("") { "$it<br>" }
    }
}
