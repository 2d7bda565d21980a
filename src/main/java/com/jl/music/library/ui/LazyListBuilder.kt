/*
 * Wraps a shared action and state into a one-argument callback whose behaviour depends on kind.
 * Kinds 0 to 2 treat the argument as a song and pass it with a list taken from the home state. Any
 * other kind treats it as a list scope and emits one lazy item per element of the state's list.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong

/* One class for several list callbacks; `kind` selects which one runs. */
internal class LazyListBuilder(
    private val action: (Any?, Any?) -> Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Takes the same fields as the primary constructor with the first two arguments swapped, so
     * callers may pass the state first.
     */
    constructor(state: MutableState<*>, action: (Any?, Any?) -> Any?, kind: Int) : this(action, state, kind)

    override fun invoke(value: Any?) {
        // Every branch casts without checking, so a value or state of another type throws
        // ClassCastException.
        when (kind) {
            KIND_RECENT -> {
                val song = value as MusicSong
                action(song, (state.value as HomeUiState).recent)
            }
            KIND_NEW -> {
                val song = value as MusicSong
                action(song, (state.value as HomeUiState).newSongs)
            }
            // Passes the same newSongs list as KIND_NEW.
            KIND_NEW_SECOND -> {
                val song = value as MusicSong
                action(song, (state.value as HomeUiState).newSongs)
            }
            KIND_KEYED_LIST -> {
                val s = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val lists = state.value as List<Any?>
                s.items(
                    count = lists.size,
                    key = ItemKeyLookup(GridKeyMapper(3), lists),
                    contentType = ContentTypeMapper(lists),
                    itemContent = IndexedSongItem(lists, action, state),
                )
            }
            else -> {
                // Any kind outside 0 to 3 lands here and emits items with no keys.
                val s = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val folders = state.value as List<Any?>
                s.items(
                    count = folders.size,
                    key = null,
                    contentType = NullKeyLambda(folders),
                    itemContent = PlaylistItemsContent(folders, action, state),
                )
            }
        }
    }

    companion object {
        const val KIND_RECENT = 0
        const val KIND_NEW = 1
        const val KIND_NEW_SECOND = 2
        const val KIND_KEYED_LIST = 3
    }
}
