/*
 * Holds one track's metadata. key() joins source and ID, so equal IDs from different sources stay
 * distinct.
 */
package com.jl.music.platform.data

data class MusicSong(
    val id: String,
    val source: String,
    val title: String,
    val artist: String,
    val album: String,
    val cover: String,
    val durationMs: Long,
    val extra: String,
    val coverSeed: Int
) {
    // 主键：来源|ID
    fun key(): String = "$source|$id"
}

typealias Song = MusicSong
