/*
 * Clears the artist's song list, resets paging and scroll to the top, then loads the first page of
 * that artist's songs into the same states.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong

internal suspend fun loadArtistScreen(
    listState: LazyListState,
    songs: MutableState<List<MusicSong>>,
    end: MutableState<Boolean>,
    page: MutableIntState,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    artist: MusicArtist,
) {
    songs.value = emptyList()
    end.value = false
    page.intValue = 0
    listState.scrollToItem(0)
    // Page 0 is passed explicitly and matches the counter reset just above.
    loadArtistSongs(loading, error, artist, end, songs, page, 0)
}
