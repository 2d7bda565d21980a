/*
 * Draws the play/pause state without a wrapping Box. While loading it shows a 20dp spinner;
 * otherwise it shows a pause or play icon tinted primary.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.player.MusicPlayer

/** 播放/暂停图标内容，加载中时显示进度圈 */
internal val PlayPauseIconContent: @Composable () -> Unit = {
    if (MusicPlayer.isLoading.value) {
        // No colour is passed, so the spinner keeps its Material3 default colour.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp)
        )
    } else {
        // The loading flag was already false here, so only isPlaying picks the icon.
        val icon = if (MusicPlayer.isPlaying.value) {
            Icons.Rounded.Pause
        } else {
            Icons.Rounded.PlayArrow
        }
        // No size modifier is set, so the Icon falls back to its default size.
        Icon(
            imageVector = icon,
            contentDescription = "播放/暂停",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
