/*
 * Menu entries come in text and icon pairs. The icons in a pair pass a null content description,
 * because the text beside them already names the entry.
 */
package com.jl.music.library.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.PlaylistAdd
import androidx.compose.material.icons.automirrored.rounded.QueueMusic
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holds the text and icon slots for the player's action menu. They are built once and shared by
 * every caller.
 */
object PlayerActionComposables {

    /**
     * Unlike the paired icons, this one carries its own description, because it appears on its own
     * as the button that opens the menu.
     */
    val moreActionsIcon: @Composable () -> Unit = { Icon(Icons.Rounded.MoreVert, "更多操作") }

    val favoriteText: @Composable () -> Unit = { Text("收藏") }

    val favoriteIcon: @Composable () -> Unit = { Icon(Icons.Rounded.FavoriteBorder, null) }

    val downloadText: @Composable () -> Unit = { Text("下载") }

    val downloadIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Download, null) }

    val addToPlaylistText: @Composable () -> Unit = { Text("添加到歌单") }

    val addToPlaylistIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Rounded.PlaylistAdd, null) }

    val playNextText: @Composable () -> Unit = { Text("下一首播放") }

    val playNextIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Rounded.QueueMusic, null) }

    val shareText: @Composable () -> Unit = { Text("分享") }

    val shareIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Share, null) }
}
