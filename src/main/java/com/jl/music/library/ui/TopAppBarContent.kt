/*
 * Draws a short text tag for an app-bar actions row, tilted and coloured primary.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Slightly tilted "Hello" tag in the top app bar actions.
 */
@Composable
internal fun TopAppBarContent() {
    // Because rotate follows padding, only the text inside the 18 dp end gap turns 6 degrees
    // counter-clockwise; the font family is built from a single J_2 font.
    Text(
        "Hello",
        modifier = Modifier.padding(end = 18.dp).rotate(-6f),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 26.sp,
        fontFamily = FontFamily(
            androidx.compose.ui.text.font.J_2(FontWeight.t, 0, androidx.compose.ui.text.font.B_2(), 0)
        )
    )
}
