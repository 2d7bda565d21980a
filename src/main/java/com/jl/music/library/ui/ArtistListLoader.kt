/*
 * Restarts the artist grid from the first page: it clears the list and paging state, scrolls to
 * the top, then asks loadArtists for page 0.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicArtist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun ArtistListLoader(scope: CoroutineScope,
                             gridState: LazyGridState,
                             artists: MutableState<List<MusicArtist>>,
                             page: MutableIntState,
                             end: MutableState<Boolean>,
                             error: MutableState<String?>,
                             loading: MutableState<Boolean>) {
    // scrollToItem is a suspend function, so the reset has to run inside the launched coroutine.
    scope.launch {
        // State is cleared before the scroll and the load, so the grid is empty while page 0 is
        // requested.
        artists.value = emptyList(); page.intValue = 0; end.value = false; error.value = null
        gridState.scrollToItem(0); loadArtists(loading, error, end, artists, page, 0)
    }
}
