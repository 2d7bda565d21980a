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
 * @param items 播放队列曲目列表
 * @param modifier 外层容器 Modifier
 */
@Composable
internal fun QueueContent(
    items: List<Song>,
    modifier: Modifier,
) {
    val songs = items
    if (songs.isEmpty()) {
        // 内联展开的 Box(Modifier.fillMaxSize(), Alignment.Center)
        val fillModifier = Modifier.fillMaxSize()
        Box(fillModifier, contentAlignment = Alignment.Center) {
            SectionHeader(
                "队列是空的",
                "去首页或搜索页点一首开始播放",
            )
        }
    } else {
        val listModifier = modifier.fillMaxSize()
        val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        LazyColumn(listModifier, contentPadding = contentPadding) {
            items(songs.size) { index -> LazyItemContent(songs, index) }
        }
    }
}
