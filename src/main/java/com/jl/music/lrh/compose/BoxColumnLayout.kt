/*
 * Pins content to the top center of the full available area while capping its width at maxWidth,
 * so on wide screens the content becomes a centered column.
 */
package com.jl.music.lrh.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun BoxColumnLayout(
    maxWidth: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The outer box takes all the space and aligns the inner box, whose fillMaxSize stops at
    // maxWidth.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Inner box limits the content to the given maximum width
        Box(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
            content = content
        )
    }
}

const val DurationMillis: Float = 1000f
