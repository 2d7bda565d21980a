/*
 * Artist record identified by source and id; Artist is an alias.
 */
package com.jl.music.platform.data

data class MusicArtist(
    val id: String,
    val source: String,
    val name: String,
    val cover: String,
    val fans: String,
    val coverSeed: Int,
)

typealias Artist = MusicArtist
