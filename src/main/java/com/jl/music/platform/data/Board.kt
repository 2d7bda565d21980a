package com.jl.music.platform.data

/**
 * A rank board of one source: its name, cover, update text (e.g. "每日更新") and up to three
 * preview songs.
 */
data class Board(
    val id: String,
    val source: String,
    val name: String,
    val cover: String,
    val description: String,
    val previewSongs: List<MusicSong>,
)
