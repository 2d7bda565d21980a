/*
 * Builds the header chips for selecting songs in a list. SelectModeButton draws a round chip whose
 * fill and inner label, built by SelectModeContent, follow isSelecting, and it calls onClick on
 * press. SelectAllButton checks selection.selectedKeys to decide whether one press selects every
 * song or clears the selection. Both chips use the CHIP spring press effect.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong

/**
 * Batch-selection label: check icon plus text.
 *
 * @param multiSelect whether multi-selection is active; switches the text ("多选中" / "批量") and the colours.
 */
internal fun SelectModeContent(multiSelect: Boolean): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                Icons.Rounded.Check,
                null,
                Modifier.size(16.dp),
                if (multiSelect) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(5.dp))
            Text(
                if (multiSelect) "多选中" else "批量",
                color = if (multiSelect) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    )
}

/** The "批量" chip of a song list's header: enters or leaves selection mode. */
@Composable
fun SelectModeButton(isSelecting: Boolean, onClick: () -> Unit) {
    // SelectModeContent returns a new lambda on each call, and the primaryContainer fill pairs
    // with the onPrimaryContainer colour it picks for the same true state.
    Surface(
        modifier = Modifier.springClickable(preset = SpringPreset.CHIP, onClick = onClick),
        shape = CircleShape,
        color = if (isSelecting) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerHighest,
        content = SelectModeContent(isSelecting),
    )
}

/** The header's "全选" chip while selecting; with every song chosen it reads "取消全选" and clears. */
@Composable
fun SelectAllButton(selection: SelectionState, songs: List<MusicSong>) {
    // An empty list never counts as fully selected, because all() on an empty list is true; for
    // example, songs with keys a and b and selectedKeys {a} give false.
    val all = songs.isNotEmpty() && songs.all { it.key() in selection.selectedKeys }
    // When all is true the press calls clear; otherwise every song, including ones already chosen,
    // is passed to select.
    Surface(
        modifier = Modifier.springClickable(preset = SpringPreset.CHIP, onClick = { if (all) selection.clear() else songs.forEach(selection::select) }),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        // The label has no icon, and its 12 by 8 dp padding matches the row inside
        // SelectModeContent, so both chips get the same height.
        Text(if (all) "取消全选" else "全选", Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.labelMedium)
    }
}
