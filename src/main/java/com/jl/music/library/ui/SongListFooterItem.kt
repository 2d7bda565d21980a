/*
 * Renders a play-all button with an 8 dp gap below it.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong

@Composable
fun LazyItemScope.SongListFooterItem(
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    songs: List<MusicSong>,
) {
    // first() throws on an empty list, so callers must pass a non-empty one; the whole list
    // becomes the queue.
    PlayAllButton(onClick = { onPlay(songs.first(), songs) })
    Spacer(Modifier.height(8.dp))
}
