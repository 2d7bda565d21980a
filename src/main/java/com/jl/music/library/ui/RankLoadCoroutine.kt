/*
 * Loads up to 100 songs for a ranking board, choosing the repository call by the board's source
 * string. It reports progress through the loading, error and songs states it is handed.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rankLoadCoroutine(loading: MutableState<Boolean>, error: MutableState<String?>, board: Board, songs: MutableState<List<MusicSong>>) {
    loading.value = true
    error.value = null
    // runCatching turns any exception from the fetch into null via getOrNull.
    val fetched = runCatching {
        // Any source not matched below falls through to getRankSongs.
        when (board.source) {
            "网易云" -> MusicRepository.getTopTracks(board.id, 100)
            "QQ" -> MusicRepository.getQqRankSongs(board.id, 100)
            "酷我" -> MusicRepository.getKuwoRankSongs(board.id, 100)
            else -> MusicRepository.getRankSongs(board.id, 100)
        }
    }.getOrNull()

    // A failure (null) and an empty list are treated alike; in both cases songs keeps its previous
    // value.
    if (fetched.isNullOrEmpty()) {
        error.value = "榜单加载失败，请检查网络"
    } else {
        songs.value = fetched
    }
    // Cleared on both paths, only after songs or error has been set.
    loading.value = false
}
