package com.jl.music.library.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jl.music.platform.data.MusicSong

/** The lists' selection under the name the song lists use for it. */
typealias SongSelection = SelectionState

class SelectionState {

    var selectionMode by mutableStateOf(false)

    var selectedKeys by mutableStateOf(emptySet<String>())
        private set

    fun toggleKey(key: String) {
        // Assigns a new set rather than mutating, so the state write triggers recomposition.
        selectedKeys = if (key in selectedKeys) {
            selectedKeys - key
        } else {
            selectedKeys + key
        }
    }

    /** The keys chosen, as the selection bar reads them. */
    val selected: Set<String> get() = selectedKeys

    fun select(song: MusicSong) {
        selectedKeys = selectedKeys + song.key()
    }

    fun clear() {
        selectedKeys = emptySet()
    }

    /** Enters or leaves selection mode; either way it starts with nothing chosen. */
    fun toggleMode() {
        selectionMode = !selectionMode
        clear()
    }

}
