package com.jl.music.platform.data

/**
 * Returns the result of KugouOnlineApi.findPlayableUrl unchanged.
 */
suspend fun resolveUrlCrossRoutes(song: Song, quality: String): String {
    val api = KugouOnlineApi.findPlayableUrl(song, quality)
    return api
}
