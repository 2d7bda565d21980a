package com.jl.music.library.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.player.MusicPlayer

/**
 * 音质标签内容
 */
internal val QualityLabelContent: @Composable () -> Unit = {
    val quality = MusicPlayer.getPlayQuality()
    val label = if (quality == "128") "标准 128K" else "较高 320K"
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium
    )
}
