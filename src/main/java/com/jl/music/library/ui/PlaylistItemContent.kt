/*
 * Draws one playlist card in a grid from its position in the list, opening that playlist on tap
 * and overlaying a button that toggles the playlist's favorite status.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.OnlinePlaylist as Playlist

@Composable
fun PlaylistItemContent(
    items: List<Playlist>,
    onOpenPlaylist: (Playlist) -> Unit,
    context: Context,
    reload: MutableIntState,
    index: Int,
) {
    // index must lie within items, or this lookup throws.
    val item = items[index]
    Box {
        PlaylistItem(
            playlist = item,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onOpenPlaylist(item) },
        )
        // Action button pinned to the card's top-end corner
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp)) {
            BackButton {
                FavoriteStore.toggleFavoritePlaylist(context, item)
                // Bumped after the toggle call returns, so anything reading this counter
                // recomposes and can reload the favorites.
                reload.intValue++
            }
        }
    }
}
