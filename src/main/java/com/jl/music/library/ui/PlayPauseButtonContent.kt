/*
 * Draws the centred content of a play/pause button from the player's loading and playing flags.
 * While loading it shows a 22dp spinner; otherwise it shows a 30dp pause or play icon. Both use
 * onPrimary, which Material uses for content placed on a primary-coloured surface.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.player.MusicPlayer

/**
 * 播放/暂停按钮内容（居中显示，加载中时显示进度圈）
 */
internal val PlayPauseButtonContent: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // Loading takes precedence: while isLoading is true, isPlaying is not read.
        if (MusicPlayer.isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            // The icon shows the action a tap would take: pause while playing, play arrow
            // otherwise.
            val icon = if (MusicPlayer.isPlaying.value) {
                Icons.Rounded.Pause
            } else {
                Icons.Rounded.PlayArrow
            }
            // The content description is the same for both icons, so the accessibility text does
            // not change with the playing state.
            Icon(
                imageVector = icon,
                contentDescription = "播放/暂停",
                modifier = Modifier.size(30.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
