/*
 * Downloads the given song in a coroutine at the player's current play quality. When it finishes,
 * it clears the downloading flag and shows a toast with either the saved file's name or the error
 * text.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.lrh.utils.SongDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 下载当前歌曲到本地
 */
fun downloadCurrentSong(scope: CoroutineScope, context: Context, target: MusicSong, downloading: MutableState<Boolean>) {
    scope.launch {
        runCatching {
            // also runs before fold, so the flag clears on success and on failure alike.
            SongDownloader.download(context, target, MusicPlayer.playQuality)
        }.also { downloading.value = false }.fold(
            { SplashToast.showToast(context, "已下载到 ${it.name}") },
            { SplashToast.showToast(context, "下载失败：${it.message ?: "网络异常"}") },
        )
    }
}
