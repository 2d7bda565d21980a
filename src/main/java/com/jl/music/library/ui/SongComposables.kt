/*
 * Shared, stateless building blocks for song and list pages: each takes its text and click
 * callbacks from the caller and keeps no state of its own. Colours and type styles all come from
 * MaterialTheme, so these pieces follow the active theme. Clicks are handed straight to the
 * caller's lambdas without any work in between. Optional subtitles are drawn only when they hold
 * visible text, so callers can pass null or blank to drop that line.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong

/** A centred message where a list would be: loading, empty and error states. */
@Composable
fun StatusMessage(title: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        // isNullOrBlank skips null, empty and whitespace-only subtitles alike, leaving only the
        // title, so spacedBy adds no 6dp gap below it.
        if (!subtitle.isNullOrBlank()) {
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** The small label naming a song's or a list's source platform. */
@Composable
fun SourceBadge(text: String, modifier: Modifier = Modifier) {
    // The background comes before the padding, so the rounded 6dp fill spans the padding and the
    // text sits inset inside the badge.
    Text(
        text,
        modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 1.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The "播放全部" pill; [title] replaces its label where a page names its own action. */
@Composable
fun PlayAllButton(onClick: () -> Unit, title: String? = null, modifier: Modifier = Modifier) {
    // The click goes on the Surface's own modifier, so a tap anywhere on the circle-shaped pill
    // reaches onClick, not just a tap on the label.
    Surface(
        modifier = modifier.springClickable(preset = SpringPreset.BUTTON, onClick = onClick),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(4.dp))
            // Only a null title falls back to the default label; an empty string is kept and shows
            // a pill with just the icon.
            Text(title ?: "播放全部", style = MaterialTheme.typography.labelLarge, maxLines = 1)
        }
    }
}

/** The top bar of a page: back arrow, title over subtitle, and optional actions at the end. */
@Composable
fun TopBarWithBack(
    title: String,
    subtitle: String? = null,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
) {
    // statusBarsPadding is applied before the 4dp/6dp inset, so the bar first clears the status
    // bar and then gets its own margin.
    Row(
        modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回")
        }
        // weight(1f) gives this column whatever width the back button and actions leave, so a long
        // title ellipsizes rather than pushing the actions off the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // With actions null nothing is drawn here, and the title column stretches up to the
        // trailing box.
        if (actions != null) Row(verticalAlignment = Alignment.CenterVertically) { actions() }
        // This fixed 4dp box keeps the same end margin whether or not actions are present.
        Box(Modifier.width(4.dp))
    }
}

/** The play button at the end of a song row. */
@Composable
fun SongPlayButton(song: MusicSong, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The song title goes into the content description, so each row's button gets its own
        // spoken label instead of one shared label.
        Icon(Icons.Rounded.PlayArrow, contentDescription = "播放 ${song.title}", tint = MaterialTheme.colorScheme.primary)
    }
}
