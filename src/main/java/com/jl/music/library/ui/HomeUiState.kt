package com.jl.music.library.ui

import com.jl.music.platform.data.Board
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist

/** 首页需要渲染的全部数据。 */
data class HomeUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val recent: List<MusicSong> = emptyList(),
    val boards: List<Board> = emptyList(),
    val newSongs: List<MusicSong> = emptyList(),
    val playlists: List<OnlinePlaylist> = emptyList(),
    val artists: List<MusicArtist> = emptyList(),
)
