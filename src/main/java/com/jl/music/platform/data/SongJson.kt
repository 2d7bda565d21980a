/*
 * Converts songs to and from JSONObject using the keys durationMs and coverSeed. FavoriteStore
 * stores these as duration and seed, so favorites JSON read here gives zero for both.
 */
package com.jl.music.platform.data

import org.json.JSONObject

object SongJson {
    /** Held while last_session.json is read or written. */
    val lock = Any()

    /**
     * Returns null for a null object or a blank id or title. Any other missing field becomes an
     * empty string or zero.
     */
    fun songFromJson(json: JSONObject?): Song? {
        if (json == null) return null
        val id = json.optString("id")
        val title = json.optString("title")
        if (id.isBlank() || title.isBlank()) return null
        return Song(
            id = id,
            source = json.optString("source"),
            title = title,
            artist = json.optString("artist"),
            album = json.optString("album"),
            cover = json.optString("cover"),
            durationMs = json.optLong("durationMs"),
            extra = json.optString("extra"),
            coverSeed = json.optInt("coverSeed"),
        )
    }

    /**
     * Writes every Song field, so songFromJson reads the result back unchanged.
     */
    fun songToJson(song: Song): JSONObject {
        return JSONObject()
            .put("id", song.id)
            .put("source", song.source)
            .put("title", song.title)
            .put("artist", song.artist)
            .put("album", song.album)
            .put("cover", song.cover)
            .put("durationMs", song.durationMs)
            .put("extra", song.extra)
            .put("coverSeed", song.coverSeed)
    }
}
