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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** 当前歌曲条：顶部细进度条，下方封面、标题、来源与状态文字及右侧按钮 */
internal class SongRowContent(
    private val padding: Float,
    private val song: MusicSong,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // 进度条：浅色底轨，前景按 padding 比例填充
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
            ) {
                // padding is the filled fraction of the track width, so 0.25 fills a quarter;
                // fillMaxWidth takes a fraction within 0..1.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(padding)
                        .height(2.dp)
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CoverImage(song.cover, song.coverSeed, size = 42)
                Spacer(Modifier.width(12.dp))
                // The weight takes the width left after the cover and button, so long text
                // ellipsizes instead of pushing the button off the row.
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
                        SourceBadge(song.source, null)
                        Spacer(Modifier.width(6.dp))
                        // Both values are read through State delegates, so this row recomposes
                        // when loading or the error message changes.
                        val isGettingUrl by MusicPlayer.isLoading
                        val errorMsg by MusicPlayer.errorMessage
                        // Loading wins over an error, and an error wins over the artist name.
                        val displayText = when {
                            isGettingUrl -> "获取播放链接…"
                            // A delegated property cannot be smart-cast, so the null check above
                            // does not make errorMsg non-null here.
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
                // Each tap calls togglePlayPause with the context this row was built with.
                IconButton(onClick = { MusicPlayer.togglePlayPause(context) }) {
                    Icon(
                        Icons.Filled.PlayArrow,
                        "播放"
                    )
                }
            }
        }
    }
}
