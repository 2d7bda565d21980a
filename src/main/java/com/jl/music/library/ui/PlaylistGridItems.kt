/*
 * Draws one full-width PlaylistItem per grid cell, casting the item at index to Playlist, which
 * throws if the item is of another type. Unlike the list versions, it also records whether the
 * grid scope changed (4 or 2) as well as the index (32 or 16).
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jl.music.platform.data.Playlist

class PlaylistGridItems(
    private val items: List<Any?>,
    private val onOpenPlaylist: (Playlist) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyGridScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var param = changed
        if (changed and 6 == 0) {
            param = changed or if (composer.changed(lazyGridScope)) 4 else 2
        }
        if (changed and 48 == 0) {
            param = param or if (composer.changed(index)) 32 else 16
        }
        // The second argument is false only when bits 1, 2, 16 and 128 of param equal 146. For
        // example, param 146 gives false, while param 162 masks to 130 and gives true.
        if (!composer.D(param and 1, param and 147 != 146)) {
            composer.skipToGroupEnd()
        } else {
            val playlist = items[index] as Playlist
            PlaylistItem(
                playlist = playlist,
                modifier = Modifier.fillMaxWidth(1.0f),
                onClick = {
                    onOpenPlaylist.invoke(playlist)
                },
            )
        }
    }
}
