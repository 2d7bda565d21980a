/*
 * Text-change callback. It stores the new word in wordState, then starts a search with that word
 * and the current search text, using the same state references as KeyboardSearchAction. Unlike the
 * keyboard action, it leaves focus unchanged.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f0_2
import kotlinx.coroutines.CoroutineScope

class WordChangeHandler(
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
) : Function1<String, Unit> {
    /**
     * The search uses the word passed in, not a value reread from wordState.
     */
    override fun invoke(word: String) {
        wordState.value = word
        val value = searchTextState.value
        startSearch(coroutineScope, pageState, resultsState, loadingState, errorState, listState, keyboardState, lazyListState, word, value)
    }
}
