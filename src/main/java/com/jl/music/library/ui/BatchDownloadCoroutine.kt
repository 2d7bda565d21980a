/*
 * Downloads the chosen songs one after another inside the calling coroutine. While it runs,
 * downloading is true and progress holds the 1-based position and the total, so the third of ten
 * songs is 3 to 10. Afterwards it clears both and shows a toast counting successes and failures.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.MusicSong
import com.jl.music.lrh.utils.SongDownloader

/** 批量下载协程 — 逐首串行下载，更新 progress */
internal suspend fun batchDownloadCoroutine(
    chosen: List<MusicSong>,
    context: Context,
    downloading: MutableState<Boolean>,
    progress: MutableState<Pair<Int, Int>?>,
) {
    downloading.value = true
    var success = 0
    var failed = 0

    chosen.forEachIndexed { idx, song ->
        progress.value = idx + 1 to chosen.size
        // runCatching turns any exception, from reading the quality setting or from
        // SongDownloader.download, into a failure count, so one bad song does not stop the rest of
        // the list.
        runCatching {
            // 读取播放音质设置，为空时用 "320"
            val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            val stored = prefs.getString("play_quality", "320") ?: ""
            val quality = if (stored.isBlank()) "320" else stored
            SongDownloader.download(context, song, quality)
        }.onSuccess {
            success++
        }.onFailure {
            failed++
        }
    }

    progress.value = null
    downloading.value = false

    val msg = buildString {
        append("已下载 $success 首")
        if (failed > 0) append("，$failed 首失败")
        append("，存到 应用目录/downloads")
    }
    SplashToast.showToast(context, msg)
}
