package com.jl.music.platform.data

/**
 * Returns the result of MusicRepository.findPlayableUrl unchanged.
 */
suspend fun resolveUrlCrossRoutes(song: Song, quality: String): String {
    return MusicRepository.findPlayableUrl(song, quality)
}
