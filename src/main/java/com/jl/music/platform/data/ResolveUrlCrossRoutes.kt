package com.jl.music.platform.data

/**
 * Returns the result of MusicRepository.findPlayableUrl unchanged.
 */
suspend fun resolveUrlCrossRoutes(song: Song, quality: String): String {
    val api = MusicRepository.findPlayableUrl(song, quality)
    return api
}
