/*
 * Starts loading the next playlist page when the list nears its bottom. It skips the load once the
 * end is reached, while a load is in flight, or while nothing is loaded yet, so the first page
 * must come from elsewhere.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jl.music.platform.data.OnlinePlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun NearBottomLoadEffect(
    scope: CoroutineScope,
    nearBottom: State<Boolean>,
    end: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    playlists: MutableState<List<OnlinePlaylist>>,
    page: MutableIntState,
    error: MutableState<String?>,
    src: MutableState<String>,
) {
    // Load the next page once the list is scrolled near its bottom
    if (nearBottom.value && !end.value && !loading.value && playlists.value.isNotEmpty()) {
        scope.launch {
            // Asks for page intValue + 1 and hands over the page state together with the requested
            // number.
            loadPlaylists(
                loading = loading,
                error = error,
                src = src,
                end = end,
                playlists = playlists,
                page = page,
                value = page.intValue + 1
            )
        }
    }
}
