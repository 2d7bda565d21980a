/*
 * Splits the screen into page content and an optional mini player. The page takes all the height
 * the player does not use, and the player appears only while MusicPlayer reports a current song.
 */
package com.jl.music.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jl.music.player.MusicPlayer
import com.jl.music.library.ui.NowPlayingUi

/** 页面内容占满剩余高度；有当前歌曲时在底部显示迷你播放器，并留出导航栏的空间。 */
@Composable
internal fun BottomBarContent(
    miniPlayerContent: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Giving weight(1f) to the content box makes it shrink when the player and spacer are
        // added, rather than pushing them off screen.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        if (MusicPlayer.getCurrentSong() != null) {
            NowPlayingUi(miniPlayerContent)
            // The spacer's height is the navigation bar inset, so it is added only together with
            // the player; without a song, the content runs to the bottom edge.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}
