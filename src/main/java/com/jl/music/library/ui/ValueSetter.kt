package com.jl.music.library.ui

import androidx.compose.runtime.MutableState

/**
 * Reads kind once per call; kinds 0 and 1 store any string, kind 2 caps length.
 */
class ValueSetter(val state: MutableState<Any>, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as String
            // Strings longer than 30 characters are dropped, leaving the previous value in place.
            2 -> if ((value as String).length <= 30) state.value = value
            // Adds the delta to the current angle and keeps it within [-180, 180].
            else -> state.value = ((state.value as Number).toFloat() + (value as Float)).coerceIn(-180f, 180f)
        }
    }
}
