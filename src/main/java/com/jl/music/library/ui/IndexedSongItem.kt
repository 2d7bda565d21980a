/*
 * Renders one lazy-list row for items[index] and highlights it when its key equals the key of the
 * player's current song.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

@Composable
fun LazyItemScope.IndexedSongItem(
    items: List<MusicSong>,
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    songsState: MutableState<List<MusicSong>>,
    index: Int,
) {
    val song = items[index]
    val currentSong = MusicPlayer.currentSong
    // The click reads songsState at click time, so onPlay receives the latest list as the queue
    // rather than the items captured here.
    SongListItem(
        song = song,
        onClick = { onPlay(song, songsState.value) },
        isCurrentTrack = currentSong?.key() == song.key(),
    )
}
