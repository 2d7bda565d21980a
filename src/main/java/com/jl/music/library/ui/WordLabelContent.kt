/*
 * Draws a one-character label in semibold text at 85 percent of the onSurface colour's opacity.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Centered "词" glyph, nudged up by one dp.
 */
@Composable
internal fun WordLabelContent() {
    Box(contentAlignment = Alignment.Center) {
        // offset moves the drawn text without changing its measured size, so the 1 dp lift leaves
        // the layout unchanged, and fontSize 20 sp replaces only the size from titleMedium.
        Text(
            "词",
            modifier = Modifier.offset(0.dp, (-1).dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp)
        )
    }
}
