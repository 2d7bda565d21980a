package com.jl.music.platform.data

/**
 * An online playlist of one source; playCount is display text, seed picks the placeholder colour.
 * Favourites store it under the same field names (FavoriteStore).
 */
data class OnlinePlaylist(
    val id: String,
    val source: String,
    val name: String,
    val cover: String,
    val playCount: String,
    val desc: String,
    val seed: Int,
)
