package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListState
import com.jl.music.platform.data.LrcLine

class LyricScrollContinuation(
    private val lyricIndex: Int,
    private val lyrics: List<LrcLine>,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        // An index of -1, or any index into an empty list, returns without scrolling.
        if (lyricIndex < 0 || lyricIndex >= lyrics.size) return
        // Jump to the current lyric line; a failed scroll is ignored.
        runCatching {
            listState.scrollToItem(lyricIndex)
        }
    }
}
