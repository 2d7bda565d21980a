package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/**
 * Composable body for the song list screen. It shows exactly one of three states: loading, error,
 * or the list. isLoading is checked first, so while it is true no error message is shown, even if
 * one is set.
 */
@Composable
fun SongListPanel(
    onSongClick: (MusicSong, List<MusicSong>) -> Unit,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    songs: MutableState<List<MusicSong>>,
) {
    if (isLoading.value) {
        // Loading state: centered box with a message
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            StatusMessage("正在加载新歌…")
        }
    } else {
        if (errorMessage.value != null) {
            // Error state: centered title and message
            Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                StatusMessage("加载失败", errorMessage.value ?: "")
            }
        } else {
            // Song list: header row with play-all button and count, then the lazy list
            Column(Modifier.fillMaxSize()) {
                // This value is also used for both horizontal sides of the list's content
                // padding below. That way the header row and the song rows share the same 16
                // inset. Vertically, the header uses 8 and the list uses 4.
                val horizontalPadding = 16.dp
                Row(Modifier.fillMaxWidth().padding(horizontalPadding, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Play all starts the first song with the whole list as its queue.
                    PlayAllButton({ onSongClick(songs.value.first(), songs.value) })
                    // This weighted filler takes the row's leftover width. That pushes the count
                    // text to the far end, after the play-all button.
                    Spacer(Modifier.weight(1f))
                    // The count comes from songs.value.size at this composition.
                    Text(
                        "共 ${songs.value.size} 首",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontalPadding, 4.dp)) {
                    items(songs.value) { song ->
                        SongListItem(
                            song = song,
                            onClick = { onSongClick(song, songs.value) },
                            isCurrentTrack = MusicPlayer.getCurrentSong()?.key() == song.key(),
                        )
                    }
                }
            }
        }
    }
}
