/*
 * Shows a compact now-playing row: a circular 56dp cover, a fixed-width column with the song title
 * and artist, and a ToggleSwitchContent at the end. A null song still lays out the same row, with
 * a placeholder title, an empty artist and an empty cover source.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong

@Composable
fun NowPlayingCard(song: MusicSong?) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty source and seed 0 are passed when song is null, so CoverImage is still called
        // and the row keeps its 56dp slot.
        CoverImage(song?.cover ?: "", song?.coverSeed ?: 0, 56.dp, CircleShape)
        Spacer(Modifier.width(12.dp))
        // The fixed 160dp width, together with maxLines 1 and ellipsis, truncates long titles and
        // artists instead of pushing the trailing content off the row.
        Column(
            modifier = Modifier.width(160.dp),
        ) {
            Text(
                song?.title ?: "未在播放",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                song?.artist ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Spacer(Modifier.width(10.dp))
        ToggleSwitchContent(null)
        Spacer(Modifier.width(10.dp))
    }
}
