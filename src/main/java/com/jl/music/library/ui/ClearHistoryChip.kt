/*
 * Draws a pill-shaped chip whose spring-scaled click erases the saved play history and the list
 * shown from it, then confirms with a toast.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong

/**
 * Draws a rounded chip with the label 清空. Clicking it removes the play history ("recent_play")
 * and empties songsState.
 */
@Composable
fun ClearHistoryChip(context: Context, songsState: MutableState<List<MusicSong>>) {
    // The whole Surface is the touch target; SpringPreset.CHIP sets how far it shrinks while
    // pressed and how it springs back.
    Surface(
        Modifier.springClickable(preset = SpringPreset.CHIP) {
            // apply() writes the removal in the background, so the click does not wait for the
            // disk.
            context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
                .edit().remove("recent_play").apply()
            // Clearing the state makes every reader of songsState recompose with an empty list at
            // once.
            songsState.value = emptyList()
            SplashToast.showToast(context, "已清空播放历史")
        },
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) { Text("清空", Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.labelLarge) }
}
