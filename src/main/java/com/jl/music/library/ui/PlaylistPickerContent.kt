/*
 * Renders the body of a two-step dialog that adds a song to one of the user's playlists. The
 * caller owns the step and list states and passes them in, so the step survives recomposition and
 * resetting it is up to the caller. Step 0 asks for confirmation. Confirming loads the playlists
 * and moves to the picker. Every exit path ends in onClick: declining, acknowledging an empty
 * list, choosing a playlist or closing.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.Playlist

/**
 * The song to add arrives as playlist. The playlists state holds whatever the confirm button last
 * loaded, so it is empty or stale until that button runs.
 */
@Composable
internal fun PlaylistPickerContent(
    playlist: MusicSong,
    context: Context,
    onClick: () -> Unit,
    step: MutableState<Int>,
    playlists: MutableState<List<Playlist>>,
) {
    Column(
        modifier = Modifier.padding(all = 20.dp)
    ) {

        // Only exactly 0 shows the prompt, and any other value shows the picker; the confirm
        // button writes 1, and nothing here writes step back to 0.
        if (step.value == 0) {
            Text(
                text = "是否要加入歌单", style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            // A single line with an ellipsis keeps a long song title from growing the dialog.
            Text(
                text = playlist.title, style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Declining skips loading entirely and only calls onClick; both buttons take
                // weight 1f, so they split the row evenly.
                Surface(
                    modifier = Modifier.weight(1f).N(preset = SpringPreset.CHIP, onClick = onClick),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) { Text(text = "下次一定", modifier = Modifier.padding(vertical = 12.dp)) }

                // Pill shape - Primary: loads the playlists and switches to the picker step
                Surface(
                    modifier = Modifier.weight(1f).N(
                        preset = SpringPreset.CHIP,
                        onClick = {
                            playlists.value = loadUserPlaylists(context)
                            step.value = 1
                        }
                    ),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primary
                ) { Text(text = "是的，加入", modifier = Modifier.padding(vertical = 12.dp)) }
            }
        } else {
            Text(
                text = "选择歌单", style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(10.dp))
            // An empty list means the load returned nothing; the only action is then a full-width
            // button that calls onClick, because there is nothing to pick.
            if (playlists.value.isEmpty()) {
                Text(
                    text = "还没有歌单，先去「我的 - 我的歌单」创建一个",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.height(14.dp))
                Row {
                    // Pill shape button
                    Surface(
                        modifier = Modifier.fillMaxWidth().N(preset = SpringPreset.CHIP, onClick = onClick),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.surfaceContainerHigh
                    ) { Text(text = "好的", modifier = Modifier.padding(vertical = 12.dp)) }
                }
            } else {
                // The height is capped at 320dp, so a long list scrolls inside the dialog rather
                // than pushing the close button out of view.
                LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                    // Keys come from playlist ids, so ids must be unique within the list, because
                    // Compose rejects duplicate keys in a lazy list.
                    items(items = playlists.value, key = { it.id }) { pl ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                // The song is added before onClick runs, so a single tap adds to
                                // exactly one playlist and then takes the same exit as the other
                                // buttons.
                                playlist.addToPlaylist(context, pl)
                                onClick()
                            }.padding(vertical = 12.dp)
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = pl.title, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
                                // The count is the one captured at load time; nothing here
                                // refreshes playlists after an add.
                                Text(
                                    text = "${pl.songCount} 首",
                                    style = MaterialTheme.typography.labelMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Closes the picker without choosing, still through onClick.
                Surface(
                    modifier = Modifier.fillMaxWidth().N(preset = SpringPreset.CHIP, onClick = onClick),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) { Text(text = "知道了", modifier = Modifier.padding(vertical = 12.dp)) }
            }
        }
    }
}
