/*
 * Renders an account screen that either signs a user in or registers them against an image
 * captcha, or, when a local session exists, shows the account with avatar upload and logout. All
 * screen state is remembered Compose state inside AegisAccountScreen, and every network or storage
 * call goes through AegisAccount in coroutines launched from the composable's scope. The session
 * value picks which layout is shown: it is reloaded when AegisAccount.sessionState changes, after
 * a successful submit and after an avatar upload, and it is set to null on logout. Captcha
 * fetching follows the mode and the logged-out state, and a fresh captcha is fetched after any
 * failed submit. AuthModeSwitch and ActionButton are stateless helpers driven entirely by the
 * values the caller passes in.
 */
package com.jl.music.library.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun AuthModeSwitch(mode: String, onSelect: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        listOf("login" to "登录", "register" to "注册").forEach { (key, label) ->
            val selected = mode == key
            val chipShape = RoundedCornerShape(14.dp)
            val selectedContainer = MaterialTheme.colorScheme.primary
            val unselectedContainer = MaterialTheme.colorScheme.surfaceContainerHighest
            Surface(
                modifier = Modifier.weight(1f).height(44.dp)
                    .springClickable(preset = SpringPreset.CHIP, role = Role.Tab) { onSelect(key) },
                shape = chipShape,
                color = if (selected) selectedContainer else unselectedContainer,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    val selectedContent = MaterialTheme.colorScheme.onPrimary
                    val unselectedContent = MaterialTheme.colorScheme.onSurfaceVariant
                    Text(
                        label,
                        color = if (selected) selectedContent else unselectedContent,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

@Composable
private fun ActionButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().height(52.dp)
            .springClickable(preset = SpringPreset.BUTTON, role = Role.Button) { if (enabled) onClick() },
        shape = RoundedCornerShape(28.dp),
        color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                label,
                color = if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

@Composable
fun AccountScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sessionVersion = AegisAccount.sessionState.intValue

    // 会话版本变化时重新读取本地会话
    val sessionState = remember(sessionVersion) { mutableStateOf(AegisAccount.loadSession(context)) }
    var session by sessionState
    var loginMode by remember { mutableStateOf("login") }
    // The account field is prefilled from the "last_account" preference in private mode (0); a
    // missing value or a null result falls back to "", leaving the field empty.
    var account by remember {
        mutableStateOf(
            context.applicationContext.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE)
                .getString("last_account", "") ?: ""
        )
    }
    var password by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    var captchaId by remember { mutableStateOf("") }
    var captchaAnswer by remember { mutableStateOf("") }
    var captchaBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    var captchaLoading by remember { mutableStateOf(false) }
    var nickname by remember { mutableStateOf("") }
    var isBusy by remember { mutableStateOf(false) }

    // 冷却倒计时，每秒递减
    var cooldown by remember { mutableIntStateOf(0) }
    // Each decrement changes the key, so the running effect is cancelled and a new one starts. The
    // loop still ends up stepping about once per second, so a cooldown of 3 shows 3s, 2s and 1s,
    // then re-enables the button at 0.
    LaunchedEffect(cooldown) {
        while (cooldown > 0) { delay(1000L); cooldown-- }
    }

    var error by remember { mutableStateOf("") }

    // Runs on first composition and again whenever the session's account changes. While logged in
    // it refreshes the session from the service, so the layout shows current data; a null session
    // is left as it is.
    LaunchedEffect(session?.account) {
        refreshSession(context, sessionState)
    }

    val avatarUploadingState = remember { mutableStateOf(false) }
    var avatarUploading by avatarUploadingState
    // The upload's outcome is toasted, and the spinner flag is cleared either way, so the button
    // always becomes usable again.
    val pickAvatar = rememberImagePicker(AvatarUriHandler(scope, avatarUploadingState, context, sessionState, 1))

    // 加载验证码图片
    fun loadCaptcha(purpose: String) {
        captchaLoading = true
        scope.launch {
            runCatching { AegisAccount.fetchCaptcha(purpose) }.onSuccess { resp ->
                captchaId = resp.captchaId
                // 去掉 data URL 前缀，只保留 base64 数据
                val dataStr = resp.imageData.substringAfter("base64,", "")
                captchaBitmap = if (dataStr.isNotBlank()) {
                    // Bad base64 makes decode throw, which runCatching turns into null. Bytes that
                    // BitmapFactory cannot read return null. In both cases the box shows no image
                    // instead of crashing.
                    runCatching {
                        val decoded = Base64.decode(dataStr, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decoded, 0, decoded.size)?.asImageBitmap()
                    }.getOrNull()
                } else {
                    null
                }
                // Clearing the answer on every new captcha keeps an old answer from being sent
                // with the new captchaId.
                captchaAnswer = ""
            }.onFailure { e ->
                error = "验证码获取失败：${e.message ?: ""}"
            }
            captchaLoading = false
        }
    }

    // 未登录时，切换模式后重新获取对应用途的验证码
    LaunchedEffect(loginMode, session?.account) {
        if (session == null) {
            error = ""
            loadCaptcha(loginMode)
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBarWithBack("账号", "嘉陵音乐", onBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            val currentSession = session
            // Copied to a local val so the smart cast to non-null holds in the logged-in branch
            // even though session is a delegated var.
            if (currentSession == null) {
                // ── Login screen ──────────────────────────────────────────
                AuthModeSwitch(loginMode, onSelect = { loginMode = it })

                OutlinedTextField(
                    value = account,
                    onValueChange = { account = it; error = "" },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("账号") },
                    singleLine = true,
                )

                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it; error = "" },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("密码") },
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(Icons.Default.Lock, contentDescription = null)
                        }
                    },
                    visualTransformation = if (passwordVisible) VisualTransformation.None else
                        PasswordVisualTransformation(),
                    singleLine = true,
                )

                // The nickname field appears only in register mode; its value is kept when the
                // user switches back to login.
                if (loginMode == "register") {
                    OutlinedTextField(
                        value = nickname,
                        onValueChange = { nickname = it; error = "" },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("昵称") },
                        singleLine = true,
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = captchaAnswer,
                        onValueChange = { captchaAnswer = it; error = "" },
                        modifier = Modifier.weight(1f),
                        label = { Text("验证码") },
                        singleLine = true,
                    )
                    Spacer(Modifier.width(10.dp))
                    // 点击验证码图片刷新
                    Surface(
                        modifier = Modifier.size(140.dp, 60.dp)
                            .springClickable(preset = SpringPreset.CHIP) { loadCaptcha(loginMode) },
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceContainerHighest,
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            val bitmap = captchaBitmap
                            // When loading, a spinner is shown. When a bitmap exists, the image is
                            // shown. When no bitmap exists, for example after a failed fetch or
                            // decode, the box stays empty until it is tapped.
                            when {
                                captchaLoading -> CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                                bitmap != null -> Image(
                                    bitmap = bitmap,
                                    contentDescription = "验证码，点击换一张",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    }
                }
                Text(
                    "看不清？点验证码图换一张",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                if (error.isNotBlank()) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                // Label priority is busy, then cooldown, then mode. While either busy or cooling
                // down, enabled is false, so repeated taps cannot start a second request.
                ActionButton(
                    label = if (isBusy) "请稍候…"
                    else if (cooldown > 0) "请稍后再试（${cooldown}s）"
                    else if (loginMode == "login") "登录"
                    else "注册并登录",
                    enabled = !isBusy && cooldown == 0,
                    onClick = {
                        error = ""
                        isBusy = true
                        scope.launch {
                            // Both calls receive the current captchaId and answer. If the last
                            // captcha fetch failed, captchaId keeps its previous value, which
                            // starts as "".
                            val result = runCatching {
                                if (loginMode == "login") {
                                    AegisAccount.login(context, account, password, captchaId, captchaAnswer)
                                } else {
                                    AegisAccount.register(context, account, password, nickname, captchaId, captchaAnswer)
                                }
                            }
                            result.onSuccess {
                                // On success the session is reloaded, which switches the layout to
                                // the logged-in card. The password is cleared so it does not stay
                                // in state.
                                session = AegisAccount.loadSession(context)
                                password = ""
                                SplashToast.showToast(context, if (loginMode == "login") "登录成功" else "注册成功")
                            }.onFailure { e ->
                                // The service's rate-limit answer gets a fixed message and a 30 s cooldown.
                                val rateLimited = (e as? AegisAccount.ApiException)?.isRateLimited == true
                                error = if (rateLimited) "请求被风控拦截，等 30 秒再试" else (e.message ?: "").ifBlank { "操作失败，请重试" }
                                if (rateLimited) cooldown = 30
                                // After a failed attempt a new captcha is fetched, which also
                                // clears the answer, so the next submit pairs a fresh captchaId
                                // with a new answer.
                                loadCaptcha(loginMode)
                            }
                            isBusy = false
                        }
                    },
                )
            } else {
                // ── Logged-in screen ─────────────────────────────────
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.extraLarge,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            currentSession.account,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Disabled while an upload is running, and the icon is replaced by a
                        // spinner, so only one upload runs at a time.
                        IconButton(onClick = pickAvatar, enabled = !avatarUploading) {
                            if (avatarUploading) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            } else {
                                Icon(Icons.Default.AccountCircle, contentDescription = "更换头像")
                            }
                        }
                    }
                }

                ActionButton(
                    label = "退出登录",
                    enabled = !isBusy,
                    onClick = {
                        isBusy = true
                        scope.launch {
                            runCatching { AegisAccount.logout(context) }
                            // Local state is cleared even if logout throws, because its failure is
                            // swallowed. Setting session to null changes session?.account, which
                            // triggers the captcha effect for the login form.
                            session = null
                            password = ""
                            nickname = ""
                            // The account field is refilled with the last account that logged in.
                            account = context.applicationContext.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE).getString("last_account", "").orEmpty()
                            isBusy = false
                            SplashToast.showToast(context, "已退出登录")
                        }
                    },
                )
            }
        }
    }
}
