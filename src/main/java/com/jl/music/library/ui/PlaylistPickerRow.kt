/*
 * Builds the item content for a lazy list of playlists the song can be added to. Each row shows a
 * playlist's name and how full it is against a 50-song cap. Tapping a row runs
 * AddSongToPlaylistAction, passing whether the song is already in that playlist and whether the
 * playlist is full.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.Playlist
import icons.MusicIcons

/**
 * Returns a lambda rather than emitting UI itself, so the caller can use it as a lazy item body;
 * the index must be valid for items.
 */
fun PlaylistPickerRow(
    items: List<Playlist>,
    context: Context,
    song: MusicSong,
    onDismiss: () -> Unit
): @Composable (LazyItemScope.(Int) -> Unit) = { index ->
    val pl = items[index]
    val isFull = pl.songs.size >= 50
    val exists = pl.songs.any { it.key == song.key }

    val onClick = remember(exists, context, pl, isFull, song, onDismiss) {
        // All inputs are remember keys, so the click handler is rebuilt only when one of them
        // changes; presence is decided by matching song keys.
        AddSongToPlaylistAction(exists, context, pl, isFull, song, onDismiss)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .N(preset = SpringPreset.ROW, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            MusicIcons.PlaylistRounded,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.width(10.dp))
        // A weight of 1 gives the name the leftover width and ellipsizes it on one line, so the
        // count label stays visible.
        Text(
            pl.name,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
        // A playlist is full at 50 or more songs: 12 songs shows "12/50", while 50 shows "已满" in
        // the error colour.
        Text(
            text = if (isFull) "已满" else "${pl.songs.size}/50",
            style = MaterialTheme.typography.labelSmall,
            color = if (isFull) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
