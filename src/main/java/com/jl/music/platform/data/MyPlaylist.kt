package com.jl.music.platform.data

/** 我的歌单 */
data class MyPlaylist(
    val id: String,
    val name: String,
    val createdAt: Long,
    val songs: List<Song>,
    val cover: String
)
