/*
 * Renders one lyric row of a lazy list by its place relative to the playing line: the current line
 * goes to LyricLine with the player position and lyric style, earlier lines use primary at 75%
 * alpha, and later ones use onSurfaceVariant at 55%.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jl.music.platform.data.LrcLine
import com.jl.music.player.MusicPlayer

@Composable
fun LazyItemScope.LyricRow(
    index: Int,
    playingIndex: Int,
    lyrics: List<LrcLine>
): Unit {
    // Throws if index is outside lyrics.
    val lrcLine = lyrics[index]
    val isCurrent = (index == playingIndex)
    val positionMs = MusicPlayer.positionMs.value
    if (isCurrent) {
        LyricLine(
            lrcLine,
            positionMs,
            MusicPlayer.lyricStyle.value,
            textStyle = MaterialTheme.typography.titleLarge,
        )
    } else if (index in 0..<playingIndex) {
        // Rows before the playing one land here: with playingIndex 3, rows 0–2 take this branch;
        // with playingIndex -1 the range is empty and every row falls to the dimmed branch below.
        Text(
            lrcLine.text,
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.75f),
            style = MaterialTheme.typography.bodyLarge,
        )
    } else {
        Text(
            lrcLine.text,
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
