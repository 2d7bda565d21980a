/*
 * Submits the login or register form held in Compose state and writes the outcome back into that
 * state. The call runs inside withContext with N_2.b, and mode picks LoginCoroutine or
 * RegisterCoroutine. Success stores the session and shows a toast. A failure sets error, may start
 * a cooldown and calls refreshCaptcha. busy is cleared whatever the outcome.
 */
package com.jl.music.library.ui

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.LoginCoroutine
import com.jl.music.platform.data.RegisterCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.N_2
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class AccountSubmitContinuation(
    private val context: Context,
    private val mode: MutableState<String>,
    private val account: MutableState<String>,
    private val password: MutableState<String>,
    private val captchaId: MutableState<String>,
    private val captchaAnswer: MutableState<String>,
    private val nickname: MutableState<String>,
    private val session: MutableState<AegisAccount.Session?>,
    private val error: MutableState<String?>,
    private val cooldown: MutableIntState,
    private val scope: CoroutineScope,
    private val captchaLoading: MutableState<Boolean>,
    private val captchaBitmap: MutableState<androidx.compose.ui.graphics.G_2?>,
    private val busy: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val function = mode.value
            // Only the exact value "login" logs in; any other mode registers and also sends
            // nickname.
            val result = if (function == "login") {
                withContext(
                    N_2.b,
                    LoginCoroutine(
                        account.value,
                        password.value,
                        context,
                        captchaId.value,
                        captchaAnswer.value
                    )
                )
            } else {
                withContext(
                    N_2.b,
                    RegisterCoroutine(
                        account.value,
                        password.value,
                        context,
                        captchaId.value,
                        captchaAnswer.value,
                        nickname.value
                    )
                )
            }

            session.value = result
            val mainHandler: Handler = SplashToast.mainHandler
            // mode.value is read again here, so the toast text follows mode as it stands when the
            // call returns.
            SplashToast.showToast(context, if (mode.value == "login") "登录成功" else "注册成功")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it neither sets error nor reloads the captcha; the
            // finally block still clears busy.
            throw e
        } catch (e: Exception) {
            // A risk-control block gets a fixed message and a 30 s cooldown; every failure reloads the captcha.
            val riskBlocked = (e as? AegisAccount.AccountException)?.isRiskBlocked == true
            error.value = if (riskBlocked) {
                "请求被风控拦截，等 30 秒再试"
            } else {
                (e.message ?: "").ifBlank { "操作失败，请重试" }
            }
            if (riskBlocked) {
                cooldown.intValue = 30
            }
            refreshCaptcha(scope, captchaLoading, captchaId, captchaBitmap, captchaAnswer, error, mode.value)
        } finally {
            busy.value = false
        }
    }
}
