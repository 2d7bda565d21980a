package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.RecentPlayStore

/** Loads the recently played songs into [songsState]; an empty list if loading fails. */
fun loadHistorySongs(
    context: Context,
    songsState: MutableState<List<MusicSong>>,
) {
    // Any Throwable, errors included, replaces the list with an empty one, so the previous
    // contents are never kept after a call.
    songsState.value =
        try {
            RecentPlayStore.loadRecent(context)
        } catch (e: Throwable) {
            emptyList()
        }
}
