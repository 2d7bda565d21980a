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
    override fun invoke(e: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                val p = animatable.value
                // Kind 0 fades out while growing: at value 1, alpha is 0 and scale is 1.06.
                e.alpha = 1f - p
                val s = animatable.value * 0.06f + 1f
                e.scaleX = s
                e.scaleY = s
            }
            1 -> {
                val p = animatable.value
                // Scale runs from 0.7 at p=0 to 1.0 at p=1. It is not clamped, so overshoot past 1
                // enlarges the view while alpha stays capped at 1.
                val s = 0.3f * p + 0.7f
                e.scaleX = s
                e.scaleY = s
                e.alpha = p.coerceIn(0f, 1f)
            }
            2 -> {
                val p = animatable.value
                e.alpha = p.coerceIn(0f, 1f)
                // The view slides up from 26dp below its place as p goes from 0 to 1. The other
                // kinds use 16dp and 12dp.
                e.translationY = e.run { 26.dp.toPx() } * (1f - p)
            }
            3 -> {
                val p = animatable.value
                e.alpha = p.coerceIn(0f, 1f)
                e.translationY = e.run { 16.dp.toPx() } * (1f - p)
            }
            else -> {
                val p = animatable.value
                e.alpha = p.coerceIn(0f, 1f)
                e.translationY = e.run { 12.dp.toPx() } * (1f - p)
            }
        }
    }
}
