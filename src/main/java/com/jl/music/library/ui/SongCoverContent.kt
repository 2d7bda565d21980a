package com.jl.music.library.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong

/**
 * 封面图内容，尺寸不超过 236dp
 */
internal fun songCoverContent(song: MusicSong): @Composable BoxWithConstraintsScope.() -> Unit = {
    val availableWidth = maxWidth
    val maxCoverSize = 236.dp
    GradientCover(
        cover = song.cover,
        seed = song.coverSeed,
        size = if (availableWidth.compareTo(maxCoverSize) > 0) maxCoverSize.value else availableWidth.value,
        shape = RoundedCornerShape(28),
        modifier = Modifier.align(Alignment.Center)
    )
}
