/*
 * Shows the play queue either as a centered empty-state message or as a scrolling list with one
 * row per song, built by LazyItemContent.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.Song

/**
 * 播放队列列表：空队列时提示，有内容时用 LazyColumn 渲染曲目。
 *
 * 空态：全屏居中提示「去首页或搜索页点一首开始播放」。
 * 有内容：LazyColumn（contentPadding 水平 16dp、垂直 4dp），每行一首（LazyItemContent）。
 *
 * @param songs 播放队列曲目列表
 * @param modifier 外层容器 Modifier
 */
@Composable
internal fun QueueContent(
    songs: List<Song>,
    modifier: Modifier,
) {
    if (songs.isEmpty()) {
        // This branch builds a fresh Modifier, so the caller's modifier only affects the list
        // branch.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            StatusMessage(
                "队列是空的",
                "去首页或搜索页点一首开始播放",
            )
        }
    } else {
        LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)) {
            // No keys are given, so rows are identified by position. Each row receives the whole
            // list plus its index and does the lookup itself.
            items(songs.size) { index -> LazyItemContent(songs, index) }
        }
    }
}
