/*
 * Loads the next page of an artist's songs when the list reports that it is near the bottom.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LoadMoreSongsEffect(
    scope: CoroutineScope,
    nearBottom: State<Boolean>,
    end: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    songs: MutableState<List<MusicSong>>,
    page: MutableIntState,
    error: MutableState<String?>,
    artist: MusicArtist,
) {
    // Restarts on each change of nearBottom; the load is launched in the outer scope rather than
    // as a child of this effect, so a restart does not cancel a load already running.
    LaunchedEffect(nearBottom.value) {
        // Only a non-empty list with no load in progress and no end reached can trigger a load
        // here.
        if (nearBottom.value && !end.value && !loading.value && !songs.value.isEmpty()) {
            scope.launch {
                // Requests the page after the current one, e.g. page 2 gives a request for page 3.
                loadArtistSongs(loading, error, artist, end, songs, page, page.intValue + 1)
            }
        }
    }
}
