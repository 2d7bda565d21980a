/*
 * Shows each non-null message as a toast once, then calls MusicPlayer.setError(null); the effect
 * is keyed on the message, so it runs again only when the message changes.
 */
package com.jl.music.app

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.player.MusicPlayer

/**
 * 有消息时用 Toast 显示，并清空 MusicPlayer 中的消息。
 */
@Composable
fun AppRootMessageEffect(message: String?, context: Context) {
    LaunchedEffect(message) {
        message?.let {
            SplashToast.showToast(context, it)
            MusicPlayer.setError(null)
        }
    }
}
