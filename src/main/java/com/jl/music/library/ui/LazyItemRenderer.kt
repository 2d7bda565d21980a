package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Footer item of a lazy grid that shows the load-more state.
fun loadMoreGridItem(loadingState: MutableState<Boolean>, hasMoreState: MutableState<Boolean>): @Composable LazyGridItemScope.() -> Unit = {
    LoadMoreFooter(loadingState.value, hasMoreState.value, null)
}

// Footer item of a lazy list that shows the load-more state.
fun loadMoreListItem(loadingState: MutableState<Boolean>, hasMoreState: MutableState<Boolean>): @Composable LazyItemScope.() -> Unit = {
    LoadMoreFooter(loadingState.value, hasMoreState.value, null)
}
