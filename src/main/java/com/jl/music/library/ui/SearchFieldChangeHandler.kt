/*
 * Writes each new text into query and resets clearedText to an empty string; only kind 0 trims the
 * text first.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState

class SearchFieldChangeHandler(
    val query: MutableState<String>,
    val clearedText: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // Because of the trim, leading or trailing spaces typed here never reach query.
                query.value = value.trim()
                clearedText.value = ""
            }
            1 -> { query.value = value; clearedText.value = "" }
            2 -> { query.value = value; clearedText.value = "" }
            else -> { query.value = value; clearedText.value = "" }
        }
    }
}
