/*
 * Lays out the favorites screen as a column: a top gap, a chip row that writes the chosen tab into
 * tabIndex, a small gap, and a box that takes the remaining height. The box shows saved songs,
 * saved playlists or saved artists for the current tab, or a status message when that list is
 * empty. Songs go in a LazyColumn. Playlists and artists go in fixed-column grids whose content
 * comes from GridContentBuilder, which gets the matching state holder, click callback, context,
 * refreshTick and a kind code. Setting tabIndex recomposes the chip row and the box.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.player.MusicPlayer

/** Favorites body: header, tab selector and the list or grid of the selected tab. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MusicLibraryTabContent(
    modifier: Modifier,
    tabIndex: MutableIntState,
    onPlaySong: (MusicSong, List<MusicSong>) -> Unit,
    context: Context,
    onPlaylistClick: (OnlinePlaylist) -> Unit,
    onArtistClick: (MusicArtist) -> Unit,
    songsState: MutableState<List<MusicSong>>,
    refreshTick: MutableIntState,
    playlistsState: MutableState<List<OnlinePlaylist>>,
    artistsState: MutableState<List<MusicArtist>>,
) {
    // Kept in a variable because the same fill modifier is reused for every lazy list and grid
    // below.
    val fillMax = Modifier.fillMaxSize()
    val columnModifier = modifier.then(fillMax)
    // Column layout node
    Column(columnModifier) {
        // A plain float turned into dp where it is used. The same 12 serves as the top gap, the
        // playlist grid's column spacing and the song list's bottom padding.
        val gap = 12f
        Spacer(Modifier.height(gap.dp))
        val selectedTab = tabIndex.intValue
        // Remembered per tabIndex holder, so the chip row gets the same callback instance on each
        // recomposition. Tapping chip 2, for example, sets tabIndex to 2.
        val onTabSelectedFn = remember(tabIndex) {
            { index: Int -> tabIndex.intValue = index }
        }
        SelectableChipRow(selectedTab, onTabSelectedFn)
        Spacer(Modifier.height(6.dp))
        // The box takes the height left after the header, the selector and the gaps, and the
        // true flag makes it fill that whole share.
        // Box layout node filling the rest of the column
        Box(Modifier.weight(1.0f, true)) {
            val currentTab = tabIndex.intValue
            // 0: songs, 1: playlists, any other: artists
            if (currentTab != 0) {
                if (currentTab != 1) {
                    // The state value is read during composition, so the grid replaces the message
                    // as soon as the artist list holds an entry.
                    if (artistsState.value.isEmpty()) {
                        StatusMessage(
                            "还没有收藏的歌手",
                            "在歌手详情页点顶栏爱心收藏",
                        )
                    } else {
                        // Three columns for artists and two for playlists. With 16dp side padding
                        // and 14dp gaps, a three-column row loses 32dp to padding and 28dp to
                        // gaps.
                        val columns = GridCells.Fixed(3)
                        val horizontalPadding = 16.dp
                        val verticalPadding = 4.dp
                        val contentPadding =
                        PaddingValues(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding,
                        )
                        val horizontalSpacing = Arrangement.spacedBy(14.dp)
                        val verticalSpacing = Arrangement.spacedBy(18.dp)
                        // Rebuilt only when context or onArtistClick changes. The builder gets the
                        // state holder itself, not its current list, and kind code 1, while
                        // playlists pass 0. The casts widen the typed state and callback to Any?
                        // so one builder type serves both grids.
                        val gridContent = remember(context, onArtistClick) {
                            GridContentBuilder(artistsState as MutableState<List<Any?>>, onArtistClick as (Any?) -> Unit, context, refreshTick, 1)
                        }
                        // The positional order is columns, modifier, state, content padding,
                        // reverse layout, then vertical and horizontal arrangement. So 18dp goes
                        // between rows and 14dp between columns.
                        LazyVerticalGrid(
                            columns,
                            fillMax,
                            rememberLazyGridState(),
                            contentPadding,
                            false,
                            verticalSpacing,
                            horizontalSpacing,
                            content = gridContent,
                        )
                    }
                } else {
                    if (playlistsState.value.isEmpty()) {
                        StatusMessage(
                            "还没有收藏的歌单",
                            "在歌单详情页点顶栏爱心收藏",
                        )
                    } else {
                        val columns = GridCells.Fixed(2)
                        val horizontalPadding = 16.dp
                        val verticalPadding = 4.dp
                        val contentPadding =
                        PaddingValues(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding,
                        )
                        val horizontalSpacing = Arrangement.spacedBy(gap.dp)
                        val verticalSpacing = Arrangement.spacedBy(18.dp)
                        // Remembered the same way as the artist grid, keyed on onPlaylistClick and
                        // context.
                        val gridContent = remember(onPlaylistClick, context) {
                            GridContentBuilder(playlistsState as MutableState<List<Any?>>, onPlaylistClick as (Any?) -> Unit, context, refreshTick, 0)
                        }
                        LazyVerticalGrid(
                            columns,
                            fillMax,
                            rememberLazyGridState(),
                            contentPadding,
                            false,
                            verticalSpacing,
                            horizontalSpacing,
                            content = gridContent,
                        )
                    }
                }
            } else {
                if (songsState.value.isEmpty()) {
                    StatusMessage(
                        "还没有收藏的歌曲",
                        "播放页点爱心就能收藏到这儿",
                    )
                } else {
                    // Only top and bottom padding, so the song list runs edge to edge sideways,
                    // unlike the grids with their 16dp margins.
                    val songsPadding = PaddingValues(top = 4.dp, bottom = gap.dp)
                    // Remembered per onPlaySong and context. songsState.value is read inside the
                    // lambda, so the items follow the current list without rebuilding it. Each key
                    // joins source and id, so songs with equal ids from different sources stay
                    // distinct. The current-track mark compares whole song keys.
                    val listContent: LazyListScope.() -> Unit = remember(onPlaySong, context) {
                        {
                            // A tapped song plays with the songs of this tab as the queue.
                            items(songsState.value, key = { "song|" + it.source + "|" + it.id }) { song ->
                                SongListItem(song, { onPlaySong(song, songsState.value) }, isCurrentTrack = MusicPlayer.currentSong?.key() == song.key())
                            }
                        }
                    }
                    // The positional order is modifier, state, content padding and reverse layout,
                    // so false keeps the first song at the top.
                    LazyColumn(
                        fillMax,
                        rememberLazyListState(),
                        songsPadding,
                        false,
                        content = listContent,
                    )
                }
            }
        }
    }
}
