/*
 * Draws one favourite-artist grid cell: the avatar with a corner button on top of it, then the
 * name below. The corner button toggles the artist in FavoriteStore and increments the shared
 * reloadState counter. Tapping the name calls onOpenArtist.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.ClickStyle
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.Artist
import com.jl.music.platform.data.FavoriteStore

@Composable
fun FavoriteArtistGridItem(
    items: List<*>,
    onOpenArtist: (Artist) -> Unit,
    context: Context,
    reloadState: MutableIntState,
    index: Int,
) {
    // The cast throws if the item at index is not an Artist, and index must be inside items.
    val artist = items[index] as Artist
    Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            ArtistAvatar(artist.name, artist.cover, 84f)
            Box(Modifier.align(Alignment.TopEnd)) {
                // Removes the artist from the favourites; the reload drops its cell.
                BackButton {
                    FavoriteStore.toggleFavoriteArtist(context, artist)
                    // The increment comes after the toggle, so anything keyed on the counter sees
                    // the updated store.
                    reloadState.intValue++
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            artist.name, Modifier.springClickable(preset = ClickStyle.CHIP) { onOpenArtist(artist) },
            maxLines = 1, style = MaterialTheme.typography.labelMedium,
        )
    }
}
