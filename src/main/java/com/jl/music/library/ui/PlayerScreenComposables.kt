/*
 * Holds ready-made composable lambdas for the player screen's icons and labels, so callers can
 * pass them as slot content instead of building them inline. Each is a val created once with the
 * object and reused on every composition, and each reads colours and type from MaterialTheme at
 * the point where it is composed.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 播放页用到的图标与文字内容 */
object PlayerScreenComposables {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts; its description is what screen
     * readers announce.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "返回"
        )
    }
    /**
     * Placeholder text for the search field, in the theme's bodyMedium style.
     */
    val searchBarContent: @Composable () -> Unit = {
        Text(
            text = "搜索歌曲、歌手",
            style = MaterialTheme.typography.bodyMedium
        )
    }
    /**
     * A null description marks the search glyph as decorative, so accessibility services skip it.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    /**
     * The clear icon is 18dp, slightly smaller than the 20dp search glyph.
     */
    val clearButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "清空",
            modifier = Modifier.size(18.dp)
        )
    }
    /**
     * A small play icon tinted with the theme's primary colour; the Box centres it when the caller
     * gives the Box more room than the 16dp icon.
     */
    val playButtonContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Rounded.PlayArrow,
                contentDescription = "播放",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
