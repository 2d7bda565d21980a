/*
 * Provides Compose controls for acting on a multi-song selection: small circular or labelled
 * chips, a compact toolbar and a full actions bar. The chips share one tint rule: the primary
 * colour when selected, otherwise onSurfaceVariant at 40% alpha. SongToolbar and SongSelectionBar
 * each read a SongSelection and the current song list, and send favourite and download taps to
 * onFavSelected and onDownloadSelected. Each of them owns remembered busy state that it passes
 * into those handlers. SongActionsBar holds no state of its own and is filled in by
 * SongSelectionBar, while rememberSongSelection keeps one SongSelection alive across
 * recompositions.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.CheckCircleOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.ClickStyle
import com.jl.music.platform.data.Song

/**
 * Stacks an icon above a text label. selected is passed to springClickable with the CHIP style and
 * also picks the icon and text colours.
 */
@Composable
fun LabeledIconChip(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .springClickable(selected, ClickStyle.CHIP, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon and text use the same 0.4 alpha when unselected, so the whole chip greys out as one
        // unit.
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(20.dp),
            tint = if (selected)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = label,
            color = if (selected)
                MaterialTheme.colorScheme.onSurface
            else
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Draws a 32dp circle with a 17dp icon and no visible text. label is used only as the icon's
 * contentDescription for accessibility.
 */
@Composable
fun IconChip(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.size(32.dp).springClickable(selected, ClickStyle.ICON, onClick = onClick),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(17.dp),
                tint = if (selected)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
            )
        }
    }
}

/**
 * A compact two-chip variant with its own isDownloading flag, kept apart from the one in
 * SongSelectionBar. It calls onDownloadSelected without a progress state, so it has no done/total
 * display.
 */
@Composable
internal fun SongToolbar(
    selection: SongSelection,
    songs: List<Song>,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    // The scope is tied to this composable, so coroutines launched in it by onDownloadSelected are
    // cancelled when the toolbar leaves composition.
    val scope = rememberCoroutineScope()
    // true while a download of the selection is running
    val isDownloading = remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both chips look active only while something is selected and isDownloading is false, so
        // a running download greys them until it ends.
        IconChip(
            icon = Icons.Default.Favorite,
            label = "收藏所选",
            selected = selection.selected.isNotEmpty() && !isDownloading.value,
            onClick = { onFavSelected(ctx, songs, selection) },
        )
        // isDownloading is handed over so onDownloadSelected can drive the busy state that the
        // chip tints read.
        IconChip(
            icon = Icons.Default.Download,
            label = "下载所选",
            selected = selection.selected.isNotEmpty() && !isDownloading.value,
            onClick = { onDownloadSelected(ctx, scope, songs, selection, isDownloading) },
        )
    }

}

/**
 * Holds no state: every count, flag and action comes in as a parameter, so the caller decides what
 * each button does and when it is dimmed.
 */
@Composable
internal fun SongActionsBar(
    selectedCount: Int,
    totalCount: Int,
    isDownloading: Boolean,
    progress: Pair<Int, Int>?,
    onToggleAll: () -> Unit,
    onFavorite: () -> Unit,
    onDownload: () -> Unit,
    onPlay: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 3.dp,
    ) {
        // This compares counts only. With totalCount 0 and selectedCount 0 it is true, so an empty
        // list shows the filled check icon and the "全不选" text.
        val isAllSelected = selectedCount == totalCount
        // For example, 3 selected while downloading gives false, so both chips dim until the
        // download flag clears. 0 selected gives false whatever the flag is.
        val canAct = selectedCount > 0 && !isDownloading
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The container switches to primary with white content when everything is selected,
            // and back to the plain surface otherwise. The icon and text below follow the same
            // isAllSelected flag.
            FilledTonalButton(
                onClick = onToggleAll,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = if (isAllSelected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.surface,
                    contentColor = if (isAllSelected) Color.White
                    else MaterialTheme.colorScheme.onSurfaceVariant
                ),
                contentPadding = PaddingValues(horizontal = 16.dp),
                shape = CircleShape
            ) {
                Icon(
                    if (isAllSelected) Icons.Default.CheckCircle else Icons.Outlined.CheckCircleOutline,
                    contentDescription = "全选", modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    if (isAllSelected) "全不选" else "全选",
                    style = MaterialTheme.typography.labelMedium
                )
            }

            LabeledIconChip(
                onClick = onFavorite,
                selected = canAct,
                icon = Icons.Default.Favorite,
                label = "收藏所选"
            )
            // while downloading, the label shows done/total
            LabeledIconChip(
                onClick = onDownload,
                selected = canAct,
                icon = Icons.Default.Download,
                label = progress?.let { "${it.first}/${it.second}" } ?: "下载所选"
            )
            // enabled depends only on selectedCount, so Play stays usable during a download,
            // unlike the favourite and download chips that read canAct.
            FilledTonalButton(
                onClick = onPlay,
                enabled = selectedCount > 0,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onSurface
                ),
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) {
                Icon(
                    Icons.Default.PlayArrow,
                    contentDescription = "播放所选",
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text("播放", style = MaterialTheme.typography.labelMedium)
            }
            // Done only forwards onDone. In SongSelectionBar that clears the selection.
            TextButton(onClick = onDone) {
                Text("完成", style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * remember has no keys here, so the same SongSelection is returned on every recomposition until
 * this call site leaves composition.
 */
@Composable
internal fun rememberSongSelection(): SongSelection =
    remember { SongSelection() }

/**
 * A stateful wrapper around SongActionsBar that owns isDownloading and downloadProgress. It passes
 * both to the six-argument onDownloadSelected, so the download chip label can show progress as it
 * changes.
 */
@Composable
internal fun SongSelectionBar(
    selection: SongSelection,
    songs: List<Song>,
    onPlay: (List<Song>, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // 下载中
    val isDownloading = remember { mutableStateOf(false) }
    // 下载进度
    val downloadProgress = remember { mutableStateOf<Pair<Int, Int>?>(null) }

    // Play filters songs by key against the selection, so the list keeps the order of songs rather
    // than the order of picking. Playback starts at index 0, and the selection is cleared after
    // the list is handed over.
    SongActionsBar(
        selectedCount = selection.selected.size,
        totalCount = songs.size,
        isDownloading = isDownloading.value,
        progress = downloadProgress.value,
        onToggleAll = {
            if (selection.selected.size == songs.size) {
                // The branch is chosen by count: if selected.size equals songs.size, one tap
                // clears everything.
                selection.clear()
            } else {
                // Otherwise select is called for every song, including ones already picked. With 2
                // of 5 picked, all 5 calls run, and the next tap reaches the clear branch once the
                // sizes match.
                songs.forEach {
                    selection.select(it)
                }
            }
        },
        onFavorite = { onFavSelected(ctx, songs, selection) },
        onDownload = {
            onDownloadSelected(ctx, scope, songs, selection, isDownloading, downloadProgress)
        },
        onPlay = {
            onPlay(songs.filter { it.key() in selection.selected }, 0); selection.clear()
        },
        onDone = { selection.clear() },
        modifier = modifier,
    )

}

/**
 * A pill with the fixed text "添加". The caller's modifier is kept and the click behaviour is added
 * on top of it.
 */
@Composable
fun ActionChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the other chips, selected is not passed to springClickable here. It only changes the
    // container and text colours.
    Surface(
        modifier = modifier.springClickable(preset = ClickStyle.CHIP, onClick = onClick),
        shape = CircleShape,
        color = if (selected) MaterialTheme.colorScheme.primaryContainer
        else MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        // maxLines 1 keeps the pill at one line tall, and the text colour follows the same
        // selected check as the container.
        Text(
            text = "添加",
            style = MaterialTheme.typography.labelMedium,
            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
        )
    }
}
