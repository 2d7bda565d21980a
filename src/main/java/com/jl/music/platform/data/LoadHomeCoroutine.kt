/*
 * Fetches boards, new songs and playlists for the given source concurrently and combines them into
 * one HomeData.
 */
package com.jl.music.platform.data

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun MusicRepository.loadHome(source: String): MusicRepository.HomeData = coroutineScope {
    // Any source not matched here, including "酷狗", falls to getRankList.
    val boards = async { runCatching {
        when(source) {
            "网易云" -> MusicRepository.fetchNeteaseBoards()
            "酷我" -> MusicRepository.fetchCharts()
            "QQ" -> MusicRepository.fetchQqBoards()
            // 酷狗/默认：榜单列表
            else -> MusicRepository.getRankList()
        }
    }.getOrElse { emptyList() } }
    val newSongs = async { runCatching { MusicRepository.newSongs(source, 6) }.getOrElse { emptyList() } }
    // "网易云" and any unlisted source use getRecommendedPlaylists.
    val playlists = async { runCatching {
        when(source) {
            "酷狗" -> MusicRepository.fetchPlaylists(6,0)
            "酷我" -> MusicRepository.fetchRecommendPlaylists(6,0)
            "QQ" -> MusicRepository.fetchQqPlaylists(6,0)
            else -> MusicRepository.getRecommendedPlaylists(6)
        }
    }.getOrElse { emptyList() } }
    // Returns only after all three fetches finish, and a failed fetch becomes an empty list
    // instead of failing the whole call.
    MusicRepository.HomeData(boards.await(), newSongs.await(), playlists.await())
}
