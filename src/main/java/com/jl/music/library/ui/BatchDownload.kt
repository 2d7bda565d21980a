/*
 * Downloads the chosen songs one after another, raising downloading for the whole run, then toasts
 * the success and failure counts.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.MusicSong
import com.jl.music.lrh.utils.SongDownloader
import kotlinx.coroutines.CoroutineScope

/**
 * 逐首下载所选歌曲，结束后提示成功与失败的数量
 */
suspend fun CoroutineScope.batchDownload(
    chosen: List<MusicSong>,
    context: Context,
    downloading: MutableState<Boolean>,
) {
    var success = 0
    var failed = 0
    downloading.value = true
    // Songs run one after another, so each download finishes before the next starts.
    for (song in chosen) {
        runCatching {
            // The quality is read again for every song, and a missing or blank value becomes
            // "320". Because the read sits inside runCatching, a failure here also counts against
            // that song.
            val quality = context.applicationContext
                .getSharedPreferences("jialing_music", android.content.Context.MODE_PRIVATE)
                .getString("play_quality", "320")
                ?.ifBlank { "320" } ?: "320"
            SongDownloader.download(context, song, quality)
        }
            .onSuccess { success++ }
            .onFailure { failed++ }
    }
    downloading.value = false
    // For example, five songs with two throwing gives "已下载 3 首，2 首失败". An empty list still toasts
    // "已下载 0 首".
    val msg = if (failed > 0) "已下载 $success 首，$failed 首失败" else "已下载 $success 首"
    SplashToast.showToast(context, msg)
}
