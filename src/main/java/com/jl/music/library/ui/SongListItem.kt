/*
 * Lays out a song row from left to right: the optional selection icon, the optional rank, the
 * cover, a weighted text column and then the trailing slot. Only the text column has a weight, so
 * it takes the remaining width and its two lines ellipsize. The other pieces keep their natural
 * size.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong

/**
 * One song row of every list: the rank when given, the cover, title and "artist · album", a
 * check mark in selection mode ([selected] not null), and an optional trailing slot. The row of
 * the song now playing ([isCurrentTrack]) is drawn in the primary colour.
 */
@Composable
fun SongListItem(
    song: MusicSong,
    onClick: () -> Unit,
    rank: Int? = null,
    isCurrentTrack: Boolean = false,
    selected: Boolean? = null,
    trailing: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // accent colours both the rank and the title, so the current track stands out in both.
    val accent = if (isCurrentTrack) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    // The caller's modifier is applied first. Padding comes after springClickable, so taps on the
    // 16/8 padding still reach onClick.
    Row(
        modifier
            .fillMaxWidth()
            .springClickable(preset = SpringPreset.ROW, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null hides the icon and its spacer entirely. True shows a filled check in primary, and
        // false shows an empty circle in onSurfaceVariant.
        if (selected != null) {
            Icon(
                if (selected) Icons.Rounded.CheckCircle else Icons.Rounded.RadioButtonUnchecked,
                contentDescription = if (selected) "已选" else "未选",
                tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(10.dp))
        }
        if (rank != null) {
            // With a minimum width of 28 and centred text, ranks with a different number of
            // digits, such as 9 and 10, still line up the covers.
            Text(
                "$rank",
                modifier = Modifier.widthIn(min = 28.dp),
                color = accent,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.width(8.dp))
        }
        // The cover is drawn at size 48 with the theme's small shape, and coverSeed is passed
        // along with the cover.
        GradientCover(song.cover, song.coverSeed, 48f, MaterialTheme.shapes.small)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                song.title,
                color = accent,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isCurrentTrack) FontWeight.Bold else FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A blank artist or album is dropped before joining. An empty album shows just the
            // artist with no separator, and if both are blank the line is empty.
            Text(
                listOf(song.artist, song.album).filter { it.isNotBlank() }.joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // With no trailing slot, nothing follows the text column.
        trailing?.invoke()
    }
}
