/*
 * Applies one of two graphics-layer effects driven by value: mode 0 fades and grows, and any other
 * mode scales and lifts past full size.
 */
package com.jl.music.library.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAction(
    private val value: Float,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (mode == 0) {
            graphicsLayer.alpha = value
            // Value 0 gives 0.92, 0.5 gives 0.96, and 1 gives 1.0.
            val scale = 0.92f + value * 0.08f
            graphicsLayer.scaleX = scale
            graphicsLayer.scaleY = scale
        } else {
            val progress = value
            graphicsLayer.scaleX = progress
            graphicsLayer.scaleY = progress
            // Progress 1.5 lifts the layer by 11 px, and at 1 or below there is no shift.
            graphicsLayer.translationY = if (progress > 1f) -(progress - 1f) * 22f else 0f
        }
    }
}
