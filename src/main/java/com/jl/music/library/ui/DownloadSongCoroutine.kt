/*
 * Downloads a song at the player's current quality, then clears the downloading flag and shows a
 * success or failure toast.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.lrh.utils.SongDownloader

suspend fun downloadSongCoroutine(
    context: android.content.Context,
    target: MusicSong,
    downloading: MutableState<Boolean>
) {
    // Any exception is turned into null, so the flag is reset and a toast is shown whether or not
    // the download worked.
    val file = runCatching {
        SongDownloader.download(context, target, MusicPlayer.getPlayQuality())
    }.getOrNull()
    downloading.value = false
    SplashToast.showToast(
        context,
        if (file != null) "已下载到本地，断网也能听" else "下载失败，请稍后重试"
    )
}
