/*
 * Reloads boards from the repository chosen by src and sets loading and error around the call.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.MusicRepository

/** 按当前选中源刷新榜单：网易云 / QQ / 酷我，其余走默认榜单 */
suspend fun loadRankBoards(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    src: MutableState<String>,
    boards: MutableState<List<Board>>,
) {
    loading.value = true
    error.value = null
    // A thrown exception or an empty list both take the error branch and leave boards with its old
    // value; a non-empty list replaces boards and leaves error null.
    runCatching {
        when (src.value) {
            "网易云" -> MusicRepository.fetchTopLists()
            "QQ" -> MusicRepository.getQqTopLists()
            "酷我" -> MusicRepository.getBoards()
            else -> MusicRepository.fetchRankList()
        }
    }.getOrNull()?.takeIf { it.isNotEmpty() }?.let { boards.value = it }
        ?: run { error.value = "排行榜加载失败，请检查网络后重试" }
    // This runs on both paths, so loading is always reset after the fetch.
    loading.value = false
}
