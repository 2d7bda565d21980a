/*
 * Supplies a close icon: the × character in titleMedium style and onSurface colour, centred in a
 * Box.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Kept as a lambda value so it can be passed directly to any composable slot parameter.
 */
internal val closeIcon: @Composable () -> Unit = @Composable {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "×",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
