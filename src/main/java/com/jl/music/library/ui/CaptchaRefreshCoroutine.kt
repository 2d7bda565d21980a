/*
 * Requests a new captcha for the current auth mode, but only while no account session exists; the
 * loaded id, bitmap and answer are written into the passed states.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.CoroutineScope

suspend fun captchaRefreshCoroutine(
    session: MutableState<AegisAccount.Session?>,
    error: MutableState<String>,
    mode: MutableState<String>,
    scope: CoroutineScope,
    captchaLoading: MutableState<Boolean>,
    captchaId: MutableState<String>,
    captchaBitmap: MutableState<ImageBitmap?>,
    captchaAnswer: MutableState<String>,
) {
    if (session.value == null) {
        // Clears any earlier error message so a stale one isn't shown beside the new captcha.
        error.value = ""
        val authMode = mode.value
        NetworkClient.loadCaptcha(
            scope,
            captchaLoading,
            captchaId,
            captchaBitmap,
            captchaAnswer,
            error,
            authMode,
        )
    }
}
