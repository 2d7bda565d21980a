/*
 * Holds a larger version of the play/pause button content. Its branching matches
 * PlayPauseButtonContent; only the spinner and icon sizes differ.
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
 * A 26dp spinner while loading, otherwise a 38dp icon, both tinted onPrimary.
 */
internal val PlayPauseButtonLarge: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // Loading is checked first, so the spinner replaces the icon even while playing.
        if (MusicPlayer.isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(26.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            // Pause while playing, play arrow when stopped.
            val icon = if (MusicPlayer.isPlaying.value) {
                Icons.Rounded.Pause
            } else {
                Icons.Rounded.PlayArrow
            }
            // The 38dp size here is 8dp larger than the 30dp icon in PlayPauseButtonContent.
            Icon(
                imageVector = icon,
                contentDescription = "播放/暂停",
                modifier = Modifier.size(38.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
