package com.jl.music.lrh.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class GraphicsLayerAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val kind: Int
) : (GraphicsLayerScope) -> Unit {
    /**
     * Every kind reads animatable.value afresh.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                val progress = animatable.value
                // Kind 0 fades out while growing: at value 1, alpha is 0 and scale is 1.06.
                layer.alpha = 1f - progress
                val scale = animatable.value * 0.06f + 1f
                layer.scaleX = scale
                layer.scaleY = scale
            }
            1 -> {
                val progress = animatable.value
                // Scale runs from 0.7 at progress 0 to 1.0 at progress 1. It is not clamped, so
                // overshoot past 1 enlarges the view while alpha stays capped at 1.
                val scale = 0.3f * progress + 0.7f
                layer.scaleX = scale
                layer.scaleY = scale
                layer.alpha = progress.coerceIn(0f, 1f)
            }
            2 -> {
                val progress = animatable.value
                layer.alpha = progress.coerceIn(0f, 1f)
                // The view slides up from 26dp below its place as progress goes from 0 to 1. The
                // other kinds use 16dp and 12dp.
                layer.translationY = layer.run { 26.dp.toPx() } * (1f - progress)
            }
            3 -> {
                val progress = animatable.value
                layer.alpha = progress.coerceIn(0f, 1f)
                layer.translationY = layer.run { 16.dp.toPx() } * (1f - progress)
            }
            else -> {
                val progress = animatable.value
                layer.alpha = progress.coerceIn(0f, 1f)
                layer.translationY = layer.run { 12.dp.toPx() } * (1f - progress)
            }
        }
    }
}
