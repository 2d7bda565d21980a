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
 * 下载当前播放队列到本地
 */
private fun QueueDownloadTask(scope: CoroutineScope,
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
