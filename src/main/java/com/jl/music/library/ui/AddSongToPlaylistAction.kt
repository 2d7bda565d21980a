/*
 * Handles a tap that adds a song to a playlist and reports the outcome with a toast. The caller's
 * alreadyIn and isFull flags are checked first and can end the action before any store access.
 * Otherwise, after a login check, the stored playlists are read again, the duplicate and 50-song
 * checks are repeated against them, and the updated list is saved. onAdded runs only when the
 * result is OK.
 */
package com.jl.music.library.ui

import android.content.Context
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.MyPlaylist as Playlist
import com.jl.music.platform.data.PlaylistStore

class AddSongToPlaylistAction(
    val alreadyIn: Boolean,
    val context: Context,
    val playlist: Playlist,
    val isFull: Boolean,
    val song: MusicSong,
    val onAdded: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val name = playlist.name
        // alreadyIn is tested before isFull, so a song that is already in a full playlist gets the
        // "already in" toast.
        when {
            alreadyIn -> SplashToast.showToast(context, "已在「$name」里")
            isFull -> SplashToast.showToast(context, "「$name」已满 50 首")
            else -> if (LoginGuard.ensureLoggedIn(context)) {
                val playlistId = playlist.id
                val result = if (LoginGuard.ensureLoggedIn(context)) {
                    // Reading the store again means the checks below use the saved songs, not the
                    // flags the caller captured earlier.
                    val playlists = PlaylistStore.getPlaylists(context)
                    val target = playlists.firstOrNull { it.id == playlistId }
                    when {
                        target == null -> PlaylistStore.AddResult.OK
                        // Duplicates are matched by key(), not by object equality.
                        target.songs.any { it.key() == song.key() } -> PlaylistStore.AddResult.DUPLICATE
                        // A playlist holds at most 50 songs
                        target.songs.size >= 50 -> PlaylistStore.AddResult.FULL
                        else -> {
                            // The whole list is written back, and only the playlist with a
                            // matching id gets the song appended. For example, a playlist with 49
                            // songs grows to 50, and the next add gives FULL.
                            PlaylistStore.savePlaylists(
                                context,
                                playlists.map { if (it.id == playlistId) it.copy(songs = it.songs + song) else it },
                            )
                            PlaylistStore.AddResult.OK
                        }
                    }
                } else {
                    PlaylistStore.AddResult.OK
                }
                // Each of the three results gets its own toast, and onAdded is called only in the
                // OK branch.
                when (result) {
                    PlaylistStore.AddResult.OK -> {
                        SplashToast.showToast(context, "已加入「$name」")
                        onAdded()
                    }
                    PlaylistStore.AddResult.FULL -> SplashToast.showToast(context, "「$name」已满")
                    PlaylistStore.AddResult.DUPLICATE -> SplashToast.showToast(context, "已在「$name」里")
                }
            }
        }
    }
}
