/*
 * Starts a search for the current query and source unless the query is blank or a search is
 * already loading. The work itself is done by startSearch, using the given scope and states.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope

suspend fun SearchLoader(
    searched: MutableState<String>,
    loading: MutableState<Boolean>,
    source: MutableState<String>,
    scope: CoroutineScope,
    error: MutableState<String>,
    finished: MutableState<Boolean>,
    page: MutableIntState,
    results: MutableState<List<MusicSong>>,
    listState: LazyListState,
) {
    // A second trigger while loading is true returns here without starting anything.
    if (searched.value.isBlank() || loading.value) return
    // The query and source are read now and passed as plain strings, so later edits to those
    // states do not change this search's arguments.
    startSearch(
        scope,
        searched,
        loading,
        error,
        finished,
        page,
        results,
        listState,
        searched.value,
        source.value,
    )
}
