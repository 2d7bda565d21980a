/*
 * Fetches new songs for the source into songs and sets loading around the fetch; a failed or empty
 * fetch leaves songs unchanged and sets error instead.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong

suspend fun NewSongsLoader(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    source: String,
    songs: MutableState<List<MusicSong>>,
) {
    loading.value = true
    // Cleared first so a retry drops the old message.
    error.value = null
    // Any failure is treated like an empty result
    val result = runCatching { MusicRepository.newSongs(source, 60) }.getOrNull()
    if (!result.isNullOrEmpty()) songs.value = result else error.value = "新歌加载失败，请检查网络后重试"
    loading.value = false
}
