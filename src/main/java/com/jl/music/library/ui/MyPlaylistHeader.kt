/*
 * Draws a playlist header row: a 96-size gradient cover with an edit badge on the left, and the
 * name and a song-count line on the right. The cover reacts only to a long press, which calls
 * onChangeCover. The press-scale effect and the click handling share one interaction source, so
 * both see the same presses.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.pressScale
import com.jl.music.lrh.compose.PressStyle
import com.jl.music.platform.data.MyPlaylist as Playlist

@Composable
fun MyPlaylistHeader(
    playlist: Playlist,
    onChangeCover: () -> Unit,
) {
    // Remembered so the same source survives recomposition; pressScale and combinedClickable both
    // read it, so the cover scales while it is held.
    val interactionSource = remember { MutableInteractionSource() }
    // Falls back to the first song's cover when the playlist has none of its own
    val coverUrl = playlist.cover.ifBlank { playlist.songs.firstOrNull()?.cover.orEmpty() }
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Box {
            // The seed is the name's length, so two playlists with 4-character names pass the same
            // seed; onClick is empty, so a tap only shows indication and changes nothing.
            GradientCover(
                cover = coverUrl,
                seed = playlist.name.length,
                size = 96f,
                shape = MaterialTheme.shapes.medium,
                modifier = Modifier
                    .pressScale(interactionSource, PressStyle.CARD)
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = true,
                        onClickLabel = "长按更换封面",
                        onClick = {},
                        onLongClick = onChangeCover,
                    ),
            )
            // Small badge in the corner of the cover
            Box(Modifier.align(Alignment.BottomEnd).padding(4.dp)) {
                // The badge sits in the cover's bottom-end corner, inset 4 dp, and has no click
                // handler of its own.
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerLow,
                ) {
                    // A null contentDescription makes accessibility services treat the icon as
                    // decorative.
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
            }
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column whatever width is left after the cover and the 14 dp
        // gap.
        Column(Modifier.weight(1f)) {
            Text(
                playlist.name,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(6.dp))
            // Shows the current song count before the literal 50; for example, 12 songs gives
            // 12/50, and the count is not clamped.
            Text(
                "长按封面换图 · ${playlist.songs.size}/50 首",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
