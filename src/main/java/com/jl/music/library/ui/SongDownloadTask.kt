/*
 * Downloads one song in a coroutine. It uses the quality saved in the app's private preferences,
 * not the player's current quality, and then shows a toast with the song title or the error.
 */
package com.jl.music.library.ui

import android.content.Context
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.MusicSong
import com.jl.music.lrh.utils.SongDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 下载单首歌曲到本地
 */
fun SongDownloadTask(context: Context, scope: CoroutineScope, song: MusicSong) {
    scope.launch {
        runCatching {
            val prefs = context.applicationContext.getSharedPreferences("jialing_music",
                Context.MODE_PRIVATE)
            // A missing or blank stored value falls back to "320", so a saved "  " becomes "320".
            // Errors from reading the preferences are also caught by runCatching.
            val quality = prefs.getString("play_quality", "320").orEmpty().ifBlank { "320" }
            SongDownloader.download(context, song, quality)
        }.fold({ SplashToast.showToast(context, "已下载到本地：${song.title}") },
            { e -> SplashToast.showToast(context, "下载失败：${e.message ?: "未知原因"}") })
    }
}
