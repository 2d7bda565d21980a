/*
 * Keyboard action callback that ends editing and starts a search. It clears focus, reads the
 * current word and search text, then passes them to startSearch along with every shared state
 * reference it holds. It keeps no state of its own; the caller owns all these references and
 * shares them with WordChangeHandler.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f0_2
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class KeyboardSearchAction(
    val focusManager: FocusManager,
    val wordState: MutableState<String>,
    val searchTextState: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val pageState: MutableState<Int>,
    val resultsState: MutableState<List<RankBoard>?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val listState: f0_2,
    val keyboardState: MutableState<Boolean>,
    val lazyListState: LazyListState
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Passing false does not force the clear past a component that has captured focus.
        focusManager.clearFocus(false)
        // Both texts are read when the action fires, so the search uses the latest values.
        val word = wordState.value
        val difficulty = searchTextState.value
        startSearch(coroutineScope, pageState, resultsState, loadingState, errorState, listState, keyboardState, lazyListState, word, difficulty)
    }
}
