/*
 * Keeps a newest-first song history as one JSON array string under "recent_play". addRecent reads
 * the list via loadRecent, puts the new song first, drops older entries with the same key, keeps
 * 100 and rewrites the whole array.
 */
package com.jl.music.platform.data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** 轻量本地最近播放：以曲目 key 去重，100 条上限，JSON 存 SharedPreferences。 */
object RecentPlayStore {
    fun loadRecent(context: Context): List<Song> {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        val raw = prefs.getString("recent_play", "").orEmpty()
        if (raw.isBlank()) return emptyList()
        // Any parse failure of the stored JSON returns an empty list rather than throwing; entries
        // that aren't objects are skipped individually.
        return runCatching {
            val arr = JSONArray(raw)
            val out = mutableListOf<Song>()
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                out += Song(
                    id = o.optString("id"),
                    source = o.optString("source"),
                    title = o.optString("title"),
                    artist = o.optString("artist"),
                    album = o.optString("album"),
                    cover = o.optString("cover"),
                    durationMs = o.optLong("duration"),
                    extra = o.optString("extra"),
                    coverSeed = o.optInt("seed", 0)
                )
            }
            out
        }.getOrDefault(emptyList())
    }

    fun addRecent(context: Context, song: Song) {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        val cur = loadRecent(context)
        // 去重：相同 key 替换到队首
        val next = (listOf(song) + cur.filterNot { it.key() == song.key() }).take(100)
        // Keys written here must match those loadRecent reads, such as duration and seed, or those
        // values come back as 0 or empty.
        val arr = JSONArray()
        next.forEach { s ->
            arr.put(JSONObject().apply {
                put("id", s.id)
                put("source", s.source)
                put("title", s.title)
                put("artist", s.artist)
                put("album", s.album)
                put("cover", s.cover)
                put("duration", s.durationMs)
                put("extra", s.extra)
                put("seed", s.coverSeed)
            })
        }
        prefs.edit().putString("recent_play", arr.toString()).apply()
    }
}
