/*
 * Shows the songs state as a lazy column of IndexedSongItem rows, or a centered empty-state
 * message when the list is empty.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong

@Composable
fun SongListContent(
    modifier: Modifier,
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    songs: MutableState<List<MusicSong>>,
) {
    val songList = songs.value
    if (songList.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            StatusMessage("还没有播放记录", "听过的歌会自动记在这里")
        }
    } else {
        // Each item key joins source and id with a pipe, so source "a" and id "7" give "a|7".
        // Songs that share an id across sources stay distinct, and duplicate keys would make
        // LazyColumn throw.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            content = { items(songList.size, key = { songList[it].source + "|" + songList[it].id }) { IndexedSongItem(songList, onPlay, songs, it) } },
        )
    }
}
