/*
 * Requests the next artist page once the list nears its bottom, unless the list is empty, already
 * loading or at its end; all paging state lives in caller-owned states that are handed to
 * ArtistPageLoader.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jl.music.platform.data.MusicArtist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ArtistListLoadMoreEffect(
    scope: CoroutineScope,
    nearBottom: State<Boolean>,
    isEnd: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    artistList: MutableState<List<MusicArtist>>,
    currentPage: MutableIntState,
    errorMessage: MutableState<String?>
) {
    // Keying on these four values reruns the check whenever any of them changes, for example when
    // isLoading turns false while the list is still near its bottom.
    LaunchedEffect(nearBottom.value, isLoading.value, isEnd.value, artistList.value.isEmpty()) {
        if (!nearBottom.value || isEnd.value || isLoading.value || artistList.value.isEmpty()) return@LaunchedEffect
        // The next page is loaded on the screen's scope, not the effect's
        scope.launch {
            // Example: with currentPage at 3, page 4 is requested.
            val nextPage = currentPage.intValue + 1
            ArtistPageLoader.loadArtists(
                page = nextPage,
                isLoading = isLoading,
                errorMessage = errorMessage,
                isEnd = isEnd,
                artistList = artistList,
                currentPage = currentPage
            )
        }
    }
}
