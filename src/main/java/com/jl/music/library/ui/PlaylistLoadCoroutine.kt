/*
 * Loads a playlist's info and songs with the repository loader chosen by source. It sets loading
 * and clears error before the fetch, then fills either the result states or the error.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import kotlinx.coroutines.CoroutineScope

/**
 * 按歌单所属平台拉取歌单信息与歌曲列表
 */
suspend fun CoroutineScope.loadPlaylist(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    playlist: OnlinePlaylist,
    info: MutableState<OnlinePlaylist>,
    songs: MutableState<List<MusicSong>>
) {
    loading.value = true
    error.value = null
    // Any exception from a loader becomes null here, so it takes the same path as an empty result.
    val pair = runCatching {
        when (playlist.source) {
            "酷我" -> {
                MusicRepository.loadKuwoPlaylist(playlist)
            }
            "QQ" -> {
                MusicRepository.loadQqPlaylist(playlist)
            }
            "酷狗" -> {
                MusicRepository.loadKugouPlaylist(playlist)
            }
            else -> MusicRepository.loadPlaylistById(playlist.id, 1000)
        }
    }.getOrNull()
    // A playlist that loads with no songs counts as a failure: info and songs keep their old
    // values and only error is set.
    if (pair != null && pair.second.isNotEmpty()) {
        info.value = pair.first
        songs.value = pair.second
    } else {
        error.value = "歌单加载失败，请检查网络"
    }
    loading.value = false
}
