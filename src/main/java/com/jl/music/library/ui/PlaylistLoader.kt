/*
 * Resets playlist paging state to an empty first page, then calls loadPlaylists starting from page
 * 0.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.OnlinePlaylist

suspend fun PlaylistLoader(
    playlists: MutableState<List<OnlinePlaylist>>,
    end: MutableState<Boolean>,
    page: MutableIntState,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    src: MutableState<String>
) {
    // The list, end flag and page counter are cleared before loading, so results from an earlier
    // load are not kept alongside the new first page.
    playlists.value = emptyList()
    end.value = false
    page.intValue = 0
    loading.value = false

    loadPlaylists(
        loading,
        error,
        src,
        end,
        playlists,
        page,
        0
    )
}
