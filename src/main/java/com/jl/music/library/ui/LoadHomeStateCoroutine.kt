/*
 * Marks the home state as loading, then replaces it with the result of fetchHomeState for this
 * context and source.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun loadHomeState(
    context: Context,
    source: String,
    state: MutableState<HomeUiState>,
) {
    state.value = HomeUiState(loading = true)
    state.value = fetchHomeState(context, source)
}
