/*
 * Draws the inside of a search field as a static hint: a search icon and placeholder text in one
 * row, both in onSurfaceVariant, with no text input of its own.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Search hint row: icon followed by a single-line placeholder that fills the remaining width.
 */
@Composable
internal fun SearchFieldContent() {
    // The text's weight(1f) takes whatever width is left after the 22 dp icon and 12 dp spacer, so
    // in a narrow field the single line ends in an ellipsis instead of wrapping or pushing the
    // icon out.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                Icons.Rounded.Search,
                null,
                Modifier.size(22.dp),
                MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(12.dp))
            Text(
                "搜索歌曲、歌手、歌单",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}
