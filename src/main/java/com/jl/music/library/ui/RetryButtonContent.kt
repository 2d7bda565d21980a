/*
 * Draws the inner content of a retry button: a refresh icon and a label in one row, both tinted
 * onSecondaryContainer to match a secondary-container button fill.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Retry label with a refresh icon.
 */
@Composable
internal fun RetryButtonContent() {
    // The 20 dp horizontal padding sets the content width inside the button, and the 18 dp icon
    // and 8 dp spacer are centred vertically against the labelLarge text line.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                Icons.Rounded.Refresh,
                null,
                Modifier.size(18.dp),
                MaterialTheme.colorScheme.onSecondaryContainer
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "重试",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.labelLarge
            )
        }
    )
}
