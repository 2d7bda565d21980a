/*
 * Draws the now-playing bar. NowPlayingBar reads the current song, position and duration from
 * MusicPlayer, turns them into a fill fraction, and passes that, the song and the composition's
 * context to SongRowContent. SongRowContent stacks a 2dp progress track over a row holding the
 * cover, the title, the source badge, a status line and a play/pause button that calls
 * MusicPlayer.togglePlayPause. The status line reads MusicPlayer's loading and error state through
 * delegates, so it recomposes when either changes.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** 当前歌曲条：顶部细进度条，下方封面、标题、来源与状态文字及右侧按钮 */
@Composable
internal fun SongRowContent(
    progress: Float,
    song: MusicSong,
    context: Context,
) {
    Column {
        // 进度条：浅色底轨，前景按 progress 比例填充
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
        ) {
            // progress is the filled fraction of the track width, so 0.25 fills a quarter;
            // fillMaxWidth takes a fraction within 0..1.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .height(2.dp)
                    .background(MaterialTheme.colorScheme.primary)
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GradientCover(song.cover, song.coverSeed, size = 42f)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the cover and the button, so a
            // long title ends in an ellipsis instead of pushing the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    song.title,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SourceBadge(song.source)
                    Spacer(Modifier.width(6.dp))
                    val isGettingUrl by MusicPlayer.isLoading
                    val errorMsg by MusicPlayer.errorMessage
                    // While a play link is being fetched, that text wins over any error, and an
                    // error replaces the artist only when no fetch is running; the elvis is needed
                    // because a delegated property is not smart-cast after the null check.
                    val displayText = when {
                        isGettingUrl -> "获取播放链接…"
                        errorMsg != null -> errorMsg ?: ""
                        else -> song.artist
                    }
                    Text(
                        displayText,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The tap is handled by the button itself, so toggling playback here does not also
            // fire the Surface's onClick that opens the player page.
            IconButton(onClick = { MusicPlayer.togglePlayPause(context) }) {
                PlayPauseIconContent()
            }
        }
    }
}

/** The mini player above the tabs: the current song with its progress; tapping it opens the player page. */
@Composable
fun NowPlayingBar(onClick: () -> Unit) {
    // With no current song the bar emits nothing and takes no space.
    val song = MusicPlayer.currentSong ?: return
    val duration = MusicPlayer.durationMs.longValue
    // Position 30000 ms of a 120000 ms duration gives 0.25. A zero or negative duration gives 0
    // instead of dividing by zero, and coerceIn holds a position past the end at 1.
    val progress = if (duration > 0) (MusicPlayer.positionMs.longValue.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Surface(Modifier.fillMaxWidth().springClickable(preset = SpringPreset.ROW, onClick = onClick), color = MaterialTheme.colorScheme.surfaceContainer) {
        SongRowContent(progress, song, LocalContext.current)
    }
}
