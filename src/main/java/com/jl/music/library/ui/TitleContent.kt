/*
 * Draws the app title in bold titleLarge text.
 */
package com.jl.music.library.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * App title: 嘉陵音乐
 */
@Composable
internal fun TitleContent() {
    // The explicit fontWeight overrides the weight carried by the titleLarge style.
    Text(
        "嘉陵音乐",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )
}
