/*
 * Picks what to draw from kind and casts content to match, so the caller must pass a MusicSong for
 * 0, a MutableState<String> for 1 and a String otherwise; any other pairing throws
 * ClassCastException.
 */
package com.jl.music.library.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** 按 kind 渲染的 Compose 内容：0 为当前播放标记，1 为输入非空时的图标按钮，其余为纯文本。 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ComposeContentLambda(kind: Int, content: Any) {
    when (kind) {
        0 -> {
            // The marker shows only when both keys are equal, so no marker appears while nothing
            // is playing, because the left side is then null.
            if (MusicPlayer.getCurrentSong()?.key() == (content as MusicSong).key()) {
                Text("播放中", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            }
        }
        1 -> {
            val query = content as MutableState<String>
            // Clicking clears the text, which makes the length 0 and hides the button on the next
            // composition.
            if (query.value.length > 0) {
                IconButton(
                    onClick = { query.value = "" },
                    content = PlayerScreenComposables.clearButtonContent,
                )
            }
        }
        else -> Text(content as String)
    }
}
