package com.jl.music.library.ui

import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope

class LoadMoreContinuation(
    private val pageState: androidx.compose.runtime.MutableIntState,
    private val keyword: String,
    private val sourceState: androidx.compose.runtime.MutableState<String>,
    private val finishedState: androidx.compose.runtime.MutableState<Boolean>,
    private val resultsState: androidx.compose.runtime.MutableState<List<MusicSong>>,
    private val loadingMoreState: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // pageState advances only after a non-empty result. An empty page ends paging; a failed
        // load leaves both unchanged, so the same page is requested next time.
        val nextPage = pageState.intValue + 1
        val result = runCatching {
            if (sourceState.value == "综合") {
                MusicRepository.search(keyword, nextPage)
            } else {
                MusicRepository.fetchByPlatform(sourceState.value, keyword, nextPage)
            }
        }.getOrNull()
        if (result != null && !result.isEmpty()) {
            // Append the new page and drop duplicates
            resultsState.value = (resultsState.value + result).distinctBy { it.id }
            pageState.intValue = nextPage
            // A page shorter than 20 items marks the end. For example, 17 results sets finished to
            // true.
            finishedState.value = result.size < 20
        } else if (result != null) {
            finishedState.value = true
        }
        // The loading-more flag is cleared on every path, including failures.
        loadingMoreState.value = false
    }
}
