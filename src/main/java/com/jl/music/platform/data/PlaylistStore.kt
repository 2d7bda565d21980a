package com.jl.music.platform.data

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The user's own playlists (我的歌单), at most 50 songs each, kept as one JSON array under
 * "my_playlists" of the "jialing_music" preferences; covers picked for them are copied to
 * filesDir/playlist_covers.
 */
object PlaylistStore {
    enum class AddResult { OK, FULL, DUPLICATE }

    /** Bumped on every save, so screens keyed on [version] read the playlists again. */
    val playlistsState = mutableIntStateOf(0)
    val version: Int get() = playlistsState.intValue

    /**
     * Uses the application context, so every caller reaches the same preferences file.
     */
    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)

    fun getPlaylists(context: Context): List<MyPlaylist> {
        val raw = prefs(context).getString("my_playlists", "").orEmpty()
        // When nothing has been saved yet, the result is no playlists.
        if (raw.isBlank()) return emptyList()
        // Text that is not a JSON array makes the whole list read as empty. Entries that are not
        // objects, and songs SongJson cannot read, are skipped one by one.
        return runCatching {
            val array = JSONArray(raw)
            (0 until array.length()).mapNotNull { i ->
                val o = array.optJSONObject(i) ?: return@mapNotNull null
                val songs = o.optJSONArray("songs") ?: JSONArray()
                MyPlaylist(
                    id = o.optString("id"),
                    name = o.optString("name"),
                    createdAt = o.optLong("createdAt"),
                    songs = (0 until songs.length()).mapNotNull { SongJson.songFromJson(songs.optJSONObject(it)) },
                    cover = o.optString("cover"),
                )
            }
        }.getOrDefault(emptyList())
    }

    fun savePlaylists(context: Context, playlists: List<MyPlaylist>) {
        val array = JSONArray()
        playlists.forEach { p ->
            array.put(JSONObject().put("id", p.id).put("name", p.name).put("createdAt", p.createdAt).put("cover", p.cover)
                .put("songs", JSONArray().apply { p.songs.forEach { put(SongJson.songToJson(it)) } }))
        }
        // apply writes to disk in the background, but the preferences in memory already hold the
        // new text. So the version bump right after lets screens read the new list at once.
        prefs(context).edit().putString("my_playlists", array.toString()).apply()
        playlistsState.intValue++
    }

    fun find(context: Context, id: String): MyPlaylist? = getPlaylists(context).firstOrNull { it.id == id }

    fun createPlaylist(context: Context, name: String): MyPlaylist {
        // A random UUID keeps the id unique. A new playlist has no cover and goes at the end of
        // the list.
        val playlist = MyPlaylist(UUID.randomUUID().toString(), name, System.currentTimeMillis(), emptyList(), "")
        savePlaylists(context, getPlaylists(context) + playlist)
        return playlist
    }

    /** Appends [song] unless the playlist already holds it (by key) or is full. */
    fun addSong(context: Context, playlistId: String, song: MusicSong): AddResult {
        val playlists = getPlaylists(context)
        val target = playlists.firstOrNull { it.id == playlistId } ?: return AddResult.OK
        return when {
            // Duplicates are checked before the size limit, so adding a song that a full playlist
            // already holds reports DUPLICATE, not FULL.
            target.songs.any { it.key() == song.key() } -> AddResult.DUPLICATE
            // A playlist of 49 songs still takes one more; one of 50 reports FULL.
            target.songs.size >= 50 -> AddResult.FULL
            else -> {
                savePlaylists(context, playlists.map { if (it.id == playlistId) it.copy(songs = it.songs + song) else it })
                AddResult.OK
            }
        }
    }

    fun removeSong(context: Context, playlistId: String, songId: String) {
        // Removes every song with that id from the playlist, whatever its source. The list is
        // saved, and version bumped, even when nothing matched.
        savePlaylists(context, getPlaylists(context).map { p -> if (p.id == playlistId) p.copy(songs = p.songs.filterNot { it.id == songId }) else p })
    }

    /**
     * The picked cover image [uri] of playlist [playlistId], when logged in: copied to
     * filesDir/playlist_covers/cover_<id>.jpg and stored as its cover, then [playlistState] is
     * read again.
     */
    fun onCoverPicked(context: Context, playlistId: String, playlistState: MutableState<MyPlaylist?>, uri: Uri?) {
        // A cancelled pick (null uri) or a failed login check leaves everything as it was.
        if (uri == null || !LoginGuard.ensureLoggedIn(context)) return
        val path = runCatching {
            val dir = File(context.filesDir, "playlist_covers").apply { mkdirs() }
            // There is one file per playlist id, so a new pick replaces the previous picture.
            val out = File(dir, "cover_$playlistId.jpg")
            // A null stream from the resolver is turned into an error, so it ends in the same
            // toast as a failed copy.
            context.contentResolver.openInputStream(uri).use { input ->
                if (input == null) error("读不到图片") else out.outputStream().use { input.copyTo(it) }
            }
            out.absolutePath
        }.getOrNull()
        if (path == null) {
            SplashToast.showToast(context, "这张图读不出来，换一张试试")
            return
        }
        savePlaylists(context, getPlaylists(context).map { if (it.id == playlistId) it.copy(cover = "file://$path") else it })
        // Reads the saved list again, so the screen's state holds the playlist with its new cover.
        playlistState.value = find(context, playlistId)
        SplashToast.showToast(context, "封面已更新")
    }
}
