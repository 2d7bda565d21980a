/*
 * Paints a slider-like bar in a draw scope: a pill-shaped track, a filled segment up to fraction
 * of the width, and a round thumb at the segment's end.
 */
package com.jl.music.library.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected.
 */
class ThumbCanvasDrawer(
    private val trackColor: Color,
    private val thumbColor: Color,
    private val fraction: Float
) : (DrawScope) -> Unit {
    // Horizontal track, the filled part up to fraction, and the thumb at its end.
    override fun invoke(scope: DrawScope): Unit = with(scope) {
        val trackH = 7.dp.toPx()
        val cy = size.height / 2
        scope.drawRoundRect(
            color = trackColor,
            topLeft = Offset(0f, cy - trackH / 2),
            size = Size(size.width, trackH),
            cornerRadius = CornerRadius(trackH / 2),
        )
        scope.drawRoundRect(
            color = thumbColor,
            topLeft = Offset(0f, cy - trackH / 2),
            size = Size(size.width * fraction, trackH),
            cornerRadius = CornerRadius(trackH / 2),
        )
        // With width 200px and fraction 0.25, the fill ends and the thumb centers at x = 50px.
        val thumbR = 6.dp.toPx()
        scope.drawCircle(
            color = thumbColor,
            radius = thumbR,
            center = Offset(size.width * fraction, cy),
        )
    }
}
