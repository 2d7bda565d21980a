package com.jl.music.library.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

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

}
