/*
 * Shows artists in a three-column grid, or a centered status in place of the grid. The status is a
 * loading message while the first load has no artists yet. It becomes an error title with the
 * error text when loading failed and there is nothing to show. Tapping a grid cell passes that
 * artist to onItemClick.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicArtist

@Composable
internal fun MusicListContent(
    modifier: Modifier,
    gridState: androidx.compose.foundation.lazy.grid.LazyGridState,
    onItemClick: (MusicArtist) -> Unit,
    loading: Boolean,
    songs: List<MusicArtist>,
    error: String?,
    endReached: Boolean,
) {
    // Branches are checked in order, so when the list is empty and both flags hold, loading wins
    // over the error.
    when {
        loading && songs.isEmpty() -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                StatusMessage("正在加载歌手…")
            }
        }

        error != null && songs.isEmpty() -> {
            Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                TitleSubtitleHeader("加载失败", error)
            }
        }

        else -> {
            // Once any artists exist, the grid shows even while more are loading or after an
            // error, so earlier results stay on screen. Only the grid receives the passed
            // modifier.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Source and id act as lazy keys, so two artists of the same name keep apart;
                // duplicate keys throw at runtime.
                items(songs, key = { "${it.source}_${it.id}" }) { ar ->
                    ArtistGridItem(ar, onClick = { onItemClick(ar) })
                }
            }
        }
    }
}
