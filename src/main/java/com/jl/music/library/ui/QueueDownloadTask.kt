package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.lrh.utils.SongDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 下载当前播放队列到本地
 */
fun QueueDownloadTask(scope: CoroutineScope,
                              list: List<MusicSong>,
                              context: Context,
                              downloading: MutableState<Boolean>) {
    scope.launch {
        var ok = 0; var fail = 0
        for (song in list) {
            // Songs download one at a time; a failure is only counted, so the remaining songs are
            // still attempted.
            runCatching { SongDownloader.download(context, song, MusicPlayer.playQuality) }.onSuccess { ok++ }.onFailure { fail++ }
        }
        downloading.value = false
        // For example, 5 successes and 0 failures shows only the success part; an empty list
        // reports 0.
        val msg = "队列下载完成：成功 $ok 首" + if (fail > 0) "，失败 $fail 首" else ""
        SplashToast.showToast(context, msg)
    }
}

/**
 * 下载整个队列 in the player settings (the queue branch of the R8 lambda group J.f_2 =
 * app.support.DelayedAction, kind 5): a queue with songs asks for a login first, an empty queue
 * only says so, and while a download runs another tap starts nothing.
 */
fun downloadQueue(context: Context, scope: CoroutineScope, downloading: MutableState<Boolean>) {
    val queue = MusicPlayer.queue
    if (queue.isNotEmpty() && !LoginGuard.ensureLoggedIn(context)) return
    if (queue.isEmpty()) {
        SplashToast.showToast(context, "播放队列是空的")
    } else if (!downloading.value) {
        downloading.value = true
        QueueDownloadTask(scope, queue, context, downloading)
    }
}
