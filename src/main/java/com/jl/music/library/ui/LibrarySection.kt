/*
 * Builds the profile page's library section: three tappable rows with fixed titles and subtitles.
 * LibrarySection supplies only texts and callbacks, and TitleSubtitleRow lays out each entry and
 * handles its click.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable

/**
 * Rows are stacked as favorites, history, then playlists, and each callback is wired to exactly
 * one row.
 */
@Composable
fun LibrarySection(
    onFavoritesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onPlaylistClick: () -> Unit,
) {
    // Column with the three library entries
    Column {
        TitleSubtitleRow(
            "我的收藏",
            "播放页点爱心收藏的歌曲",
            onFavoritesClick,
        )
        TitleSubtitleRow(
            "播放历史",
            "本机最近听过的歌",
            onHistoryClick,
        )
        TitleSubtitleRow(
            "我的歌单",
            "自己建歌单，每个最多 50 首",
            onPlaylistClick,
        )
    }
}

/** One entry row of the profile page: title over subtitle, a chevron at the end. */
@Composable
fun TitleSubtitleRow(title: String, subtitle: String, onClick: () -> Unit) {
    // The click modifier comes before padding, so the whole padded row area responds to taps, not
    // only the text.
    Row(
        Modifier.fillMaxWidth().springClickable(preset = SpringPreset.ROW, onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all width left after the chevron, keeping the icon at the
        // end.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // A null content description marks the chevron as decorative for accessibility services.
        Icon(Icons.Rounded.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
