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
    repository: MusicSong,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = DropdownMenuContents.favoriteAction,
        onClick = remember(context, repository) { SongActionCallback(context, repository, expanded, 0) },
        leadingIcon = DropdownMenuContents.genericIconAction
    )
    DropdownMenuItem(
        text = DropdownMenuContents.downloadAction,
        onClick = remember(context, scope, repository) { MusicActionTask(context, scope, expanded, repository) },
        leadingIcon = DropdownMenuContents.checkIconAction
    )
    DropdownMenuItem(
        text = DropdownMenuContents.addToPlaylistAction,
        onClick = remember { ResetFlagsAction(expanded, confirmVisible, 4) },
        leadingIcon = DropdownMenuContents.playlistAddAction
    )
    DropdownMenuItem(
        text = DropdownMenuContents.playNextAction,
        onClick = remember(context, repository) { SongActionCallback(context, repository, expanded, 1) },
        leadingIcon = DropdownMenuContents.queueIconAction
    )
    DropdownMenuItem(
        text = DropdownMenuContents.shareTextAction,
        onClick = remember(context, repository) { SongActionCallback(context, repository, expanded, 2) },
        leadingIcon = DropdownMenuContents.shareIconAction
    )
}
