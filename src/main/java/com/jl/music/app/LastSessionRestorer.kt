/*
 * Restores the last saved playback session from a JSON file in app storage into MusicPlayer's
 * state without starting playback. It parses the file while holding SongJson.lock, builds a
 * LastSessionState, then copies it into the player's fields. Nothing happens if a song is already
 * loaded.
 */
package com.jl.music.app

import android.content.Context
import com.jl.music.platform.data.LastSessionState
import com.jl.music.platform.data.Song
import com.jl.music.platform.data.SongJson
import com.jl.music.player.MusicPlayer
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object LastSessionRestorer {

    fun restore(context: Context) {
        // Returning here keeps a session that is already loaded from being overwritten by saved
        // state.
        if (MusicPlayer.getCurrentSong() != null) return
        MusicPlayer.appContext = context.applicationContext
        MusicPlayer.playContext = context.applicationContext
        lateinit var state: LastSessionState
        // The file is read and parsed only while holding SongJson.lock, so no other code
        // synchronized on that lock runs at the same time.
        synchronized(SongJson.lock) {
            val file = File(context.filesDir, "last_session.json")
            if (!file.exists()) return
            // An unreadable or broken session file leaves the player untouched
            state = runCatching {
                val json = JSONObject(file.readText())
                // A missing or unparseable "song" object makes restore return, leaving the player
                // untouched.
                val song = SongJson.songFromJson(json.optJSONObject("song")) ?: return
                val queueArr = json.optJSONArray("queue") ?: JSONArray()
                val queue = buildList<Song> {
                    for (index in 0 until queueArr.length()) {
                        SongJson.songFromJson(queueArr.optJSONObject(index))?.let(::add)
                    }
                }.ifEmpty { listOf(song) }
                LastSessionState(
                    song = song,
                    queue = queue,
                    positionMs = json.optLong("positionMs"),
                    playMode = json.optString("playMode").ifBlank { "list" },
                    savedAt = json.optLong("savedAt"),
                )
            }.getOrNull() ?: return
        }

        MusicPlayer.currentSong = state.song
        MusicPlayer.queue = state.queue
        MusicPlayer.playMode.value = state.playMode
        // A negative saved position is clamped, so -500 becomes 0.
        MusicPlayer.resumePositionMs = state.positionMs.coerceAtLeast(0L)
        MusicPlayer.positionMs.value = MusicPlayer.resumePositionMs
        MusicPlayer.durationMs.value = state.song.durationMs
        MusicPlayer.setLoading(false)
        MusicPlayer.currentTitle.value = ""
        MusicPlayer.isReady.value = true
    }
}
