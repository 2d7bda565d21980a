package com.jl.music.library.ui

import android.content.Context
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.RecentPlayStore
import com.jl.music.platform.data.loadHome

suspend fun fetchHomeState(context: Context, source: String): HomeUiState {
    // Each source is wrapped separately, so one failure never blocks the others. Recent plays are
    // capped at 6.
    val recent = runCatching { RecentPlayStore.loadRecent(context).take(6) }.getOrDefault(emptyList())
    val homePageData: MusicRepository.HomeData? = runCatching { MusicRepository.loadHome(source) }.getOrNull()
    val artists = runCatching { MusicRepository.hotArtists("酷我", 0).take(10) }.getOrDefault(emptyList())
    // Home counts as loaded if boards, newSongs or playlists has entries; otherwise an error state is
    // returned that still keeps recent and artists.
    if (homePageData != null && (!homePageData.boards.isEmpty() || !homePageData.newSongs.isEmpty() || !homePageData.playlists.isEmpty())) {
        return HomeUiState(false, null, recent, homePageData.boards, homePageData.newSongs, homePageData.playlists, artists)
    }
    return HomeUiState(false, "接口获取失败，请检查网络后重试", recent, artists = artists)
}
