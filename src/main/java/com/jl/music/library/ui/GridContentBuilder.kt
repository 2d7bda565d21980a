/*
 * Fills a lazy grid with favorite playlists when kind is 0, or with favorite artists for any other
 * kind, read from one shared state. Each item gets a key made of a type prefix plus the key from
 * FavoriteStore, and a content type from ContentTypeLambda2. Drawing the cell is handed to
 * PlaylistItemContent or FavoriteArtistGridItem, along with the click handler, context and reload
 * counter.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.OnlinePlaylist

@Suppress("UNCHECKED_CAST")
class GridContentBuilder(
    private val itemsState: MutableState<List<Any?>>,
    private val onItemClick: (Any?) -> Unit,
    private val context: Context,
    private val reloadState: MutableIntState,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        when (kind) {
            0 -> {
                // The list is read once, and that same snapshot is passed to the key, content type
                // and item lambdas, so all three index the same list.
                val items = itemsState.value
                // The key lambda casts every item to OnlinePlaylist, so the state must hold only
                // playlists when kind is 0.
                scope.items(
                    items.size,
                    ItemKeyLambda({ it: Any? -> "pl|" + FavoriteStore.playlistKey(it as OnlinePlaylist) }, items),
                    contentType = ContentTypeLambda2(items),
                ) { PlaylistItemContent(items as List<OnlinePlaylist>, onItemClick, context, reloadState, it) }
            }

            else -> {
                val items = itemsState.value
                scope.items(
                    items.size,
                    ItemKeyLambda({ it: Any? -> "ar|" + FavoriteStore.artistKey(it as MusicArtist) }, items),
                    contentType = ContentTypeLambda2(items),
                ) { FavoriteArtistGridItem(items, onItemClick, context, reloadState, it) }
            }
        }
    }
}
