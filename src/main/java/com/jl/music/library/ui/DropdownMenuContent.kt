package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope

// Entries of a song's dropdown menu
internal fun dropdownMenuContent(
    context: Context,
    song: MusicSong,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = PlayerActionComposables.favoriteText,
        onClick = remember(context, song) { SongActionCallback(context, song, expanded, 0) },
        leadingIcon = PlayerActionComposables.favoriteIcon
    )
    DropdownMenuItem(
        text = PlayerActionComposables.downloadText,
        onClick = remember(context, scope, song) { MusicActionTask(context, scope, expanded, song) },
        leadingIcon = PlayerActionComposables.downloadIcon
    )
    DropdownMenuItem(
        text = PlayerActionComposables.addToPlaylistText,
        onClick = remember { ResetFlagsAction(expanded, confirmVisible, 4) },
        leadingIcon = PlayerActionComposables.addToPlaylistIcon
    )
    DropdownMenuItem(
        text = PlayerActionComposables.playNextText,
        onClick = remember(context, song) { SongActionCallback(context, song, expanded, 1) },
        leadingIcon = PlayerActionComposables.playNextIcon
    )
    DropdownMenuItem(
        text = PlayerActionComposables.shareText,
        onClick = remember(context, song) { SongActionCallback(context, song, expanded, 2) },
        leadingIcon = PlayerActionComposables.shareIcon
    )
}
