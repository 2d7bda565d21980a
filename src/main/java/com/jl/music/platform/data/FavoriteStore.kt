/*
 * Keeps favorite songs, artists and playlists as JSON arrays in one private SharedPreferences
 * file, each under its own key. Each load method reads its key, parses the array and builds the
 * items. Each toggle method checks for a login through LoginGuard, reloads the list, removes or
 * prepends the item, rewrites the whole array and returns the new favorite state. Songs are
 * matched by Song.key(); artists and playlists are matched by their "source|id" keys.
 */
package com.jl.music.platform.data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object FavoriteStore {
    fun loadFavoriteSongs(context: Context): List<Song> {
        // A missing key returns the "" default, and the elvis guard covers a null result, so raw
        // is never null.
        val raw = context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .getString("favorites", "") ?: ""
        // A blank value means nothing has been saved yet, so it returns an empty list without
        // parsing.
        if (raw.isBlank()) return emptyList()
        // Any parse exception, such as a malformed array, turns into an empty list. The next
        // toggle then overwrites the corrupt value with an array that holds only the new item.
        return runCatching {
            val array = JSONArray(raw)
            buildList {
                for (i in 0 until array.length()) {
                    // optJSONObject gives null for entries that are not objects, such as a bare
                    // number. Those entries are skipped instead of discarding the whole list.
                    val item = array.optJSONObject(i) ?: continue
                    // Missing fields become "" or 0. The keys "duration" and "seed" match what
                    // toggleFavoriteSong writes, not the durationMs/coverSeed keys that SongJson
                    // uses.
                    add(
                        Song(
                            id = item.optString("id"),
                            source = item.optString("source"),
                            title = item.optString("title"),
                            artist = item.optString("artist"),
                            album = item.optString("album"),
                            cover = item.optString("cover"),
                            durationMs = item.optLong("duration"),
                            extra = item.optString("extra"),
                            coverSeed = item.optInt("seed", 0),
                        )
                    )
                }
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Parses the whole stored list on every call, so checking many songs in a loop re-reads and
     * re-parses each time.
     */
    fun isFavoriteSong(context: Context, key: String): Boolean {
        return loadFavoriteSongs(context).any { it.key() == key }
    }

    /**
     * Returns true when the song is now a favorite. It returns false when the song was removed or
     * when no session exists, so false alone does not show which case happened.
     */
    fun toggleFavoriteSong(context: Context, song: Song): Boolean {
        // Without a session, LoginGuard raises its login prompt flag and nothing is read or
        // written.
        if (!LoginGuard.ensureLoggedIn(context)) return false
        val current = loadFavoriteSongs(context)
        val isFav = current.any { it.key() == song.key() }
        val next = if (isFav) {
            // filterNot drops every entry with the same key, so any duplicates disappear together.
            current.filterNot { it.key() == song.key() }
        } else {
            // New favorites go to the front, so the list is newest first. For example, [A, B] plus
            // C gives [C, A, B], and toggling A again gives [C, B].
            listOf(song) + current
        }
        // The array is rebuilt from the full list, replacing the stored value rather than patching
        // it.
        val array = JSONArray()
        next.forEach { item ->
            array.put(
                JSONObject().apply {
                        put("id", item.id)
                        put("source", item.source)
                        put("title", item.title)
                        put("artist", item.artist)
                        put("album", item.album)
                        put("cover", item.cover)
                        put("duration", item.durationMs)
                        put("extra", item.extra)
                        put("seed", item.coverSeed)
                    }
                )
            }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after this already sees the new list.
        context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .edit()
            .putString("favorites", array.toString())
            .apply()
        return !isFav
    }

    /**
     * Follows the same parsing rules as loadFavoriteSongs, but reads the "favorite_artists" key.
     */
    fun loadFavoriteArtists(context: Context): List<MusicArtist> {
        val raw = context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .getString("favorite_artists", "") ?: ""
        if (raw.isBlank()) return emptyList()
        return runCatching {
            val array = JSONArray(raw)
            buildList {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    add(
                        MusicArtist(
                            id = item.optString("id"),
                            source = item.optString("source"),
                            name = item.optString("name"),
                            cover = item.optString("cover"),
                            fans = item.optString("fans"),
                            coverSeed = item.optInt("seed", 0),
                        )
                    )
                }
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Same pattern for the "favorite_playlists" key. Here the stored "seed" fills
     * OnlinePlaylist.seed.
     */
    fun loadFavoritePlaylists(context: Context): List<OnlinePlaylist> {
        val raw = context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .getString("favorite_playlists", "") ?: ""
        if (raw.isBlank()) return emptyList()
        return runCatching {
            val array = JSONArray(raw)
            buildList {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    add(
                        OnlinePlaylist(
                            id = item.optString("id"),
                            source = item.optString("source"),
                            name = item.optString("name"),
                            cover = item.optString("cover"),
                            playCount = item.optString("playCount"),
                            desc = item.optString("desc"),
                            seed = item.optInt("seed", 0),
                        )
                    )
                }
            }
        }.getOrDefault(emptyList())
    }

    // Identity key of an artist: "source|id".
    fun artistKey(artist: MusicArtist): String = "${artist.source}|${artist.id}"

    // Identity key of a playlist: "source|id".
    fun playlistKey(playlist: OnlinePlaylist): String = "${playlist.source}|${playlist.id}"

    /**
     * Matching uses artistKey, so the same id from two different sources counts as two separate
     * artists.
     */
    fun toggleFavoriteArtist(context: Context, artist: MusicArtist): Boolean {
        if (!LoginGuard.ensureLoggedIn(context)) return false
        val current = loadFavoriteArtists(context)
        val key = artistKey(artist)
        val isFav = current.any { artistKey(it) == key }
        // Removes every match or prepends the artist, the same way as for songs.
        val next = if (isFav) current.filterNot { artistKey(it) == key } else listOf(artist) + current
        val array = JSONArray()
        next.forEach { item ->
            array.put(
                JSONObject().apply {
                    put("id", item.id)
                    put("source", item.source)
                    put("name", item.name)
                    put("cover", item.cover)
                    put("fans", item.fans)
                    put("seed", item.coverSeed)
                }
            )
        }
        context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .edit()
            .putString("favorite_artists", array.toString())
            .apply()
        // True only when the artist was added. A removal or a missing login both give false.
        return !isFav
    }

    /**
     * Matches playlists by playlistKey, with the same login check, ordering and return meaning as
     * the artist toggle.
     */
    fun toggleFavoritePlaylist(context: Context, playlist: OnlinePlaylist): Boolean {
        if (!LoginGuard.ensureLoggedIn(context)) return false
        val current = loadFavoritePlaylists(context)
        val key = playlistKey(playlist)
        val isFav = current.any { playlistKey(it) == key }
        val next = if (isFav) current.filterNot { playlistKey(it) == key } else listOf(playlist) + current
        val array = JSONArray()
        next.forEach { item ->
            array.put(
                JSONObject().apply {
                    put("id", item.id)
                    put("source", item.source)
                    put("name", item.name)
                    put("cover", item.cover)
                    put("playCount", item.playCount)
                    put("desc", item.desc)
                    // Written under "seed" so that loadFavoritePlaylists reads it back into the
                    // same field.
                    put("seed", item.seed)
                }
            )
        }
        context.applicationContext
            .getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
            .edit()
            .putString("favorite_playlists", array.toString())
            .apply()
        return !isFav
    }
}
