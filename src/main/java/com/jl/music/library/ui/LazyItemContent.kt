package com.jl.music.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** A row of the play queue: its number, the song, "播放中" on the current one; a tap plays the queue from it. */
@Composable
fun LazyItemContent(
    items: List<MusicSong>,
    index: Int,
) {
    val song = items[index]
    // Ranks are one-based, so index 0 shows as 1.
    val rank = index + 1
    // Songs are matched by key, so a different object for the same song still shows as
    // active, and a null currentSong marks none.
    val active = MusicPlayer.currentSong?.key() == song.key()
    // The remembered click handler is rebuilt only when the index changed
    val onClick = remember(index) { PlaySongAction(index) }
    SongListItem(
        song = song,
        onClick = { onClick.invoke() },
        rank = rank,
        isCurrentTrack = active,
        trailing = { ComposeContentLambda(0, song) },
    )
}
