/*
 * Fills a lazy grid with one keyed cell per item, then a footer cell that spans the whole row.
 * type 0 means artists and any other value means playlists. The untyped item list and click
 * callback are cast to that type on every invoke, so the caller must pass matching data. The two
 * boolean states go only to the footer.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jl.music.library.ui.LazyItemRenderer

// LazyVerticalGrid 内容:列表项 + 占满整行的底部项
@Suppress("UNCHECKED_CAST")
class LazyGridContent(
  private val items: State<List<*>>,
  private val onItemClick: Function1<*, Unit>,
  private val leftState: MutableState<Boolean>,
  private val rightState: MutableState<Boolean>,
  private val type: Int,
) : (LazyGridScope) -> Unit {
  override fun invoke(lzGrid: LazyGridScope) {
    when (type) {
      0 -> {
        val list = items.value as List<DisplayModel.DisplayArtist>
        val onSelectArtist = onItemClick as (DisplayModel.DisplayArtist) -> Unit
        // Items are keyed by id so cells keep their identity when the list changes; Compose
        // requires these keys to be unique within the grid.
        lzGrid.items(list, key = { artist -> artist.id }) { artist ->
          ArtistGridItem(artist, onSelectArtist)
        }

        // 底部项,占满整行
        lzGrid.item(span = { GridItemSpan(maxLineSpan) }) {
          LazyItemRenderer(leftState, rightState)
        }
      }

      else -> {
        val list = items.value as List<DisplayModel.MockPlaylist>
        val onSelectPlaylist = onItemClick as (DisplayModel.MockPlaylist) -> Unit
        lzGrid.items(list, key = { playlist -> playlist.id }) { playlist ->
          PlaylistGridItems(playlist, onSelectPlaylist)
        }

        // This is the same full-width footer as in the artist branch, so both kinds of list end
        // with it.
        lzGrid.item(span = { GridItemSpan(maxLineSpan) }) {
          LazyItemRenderer(leftState, rightState)
        }
      }
    }
  }
}
