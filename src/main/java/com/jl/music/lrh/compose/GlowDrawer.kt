/*
 * Paints animated background effects into a DrawScope, chosen by kind. Kind 0 draws a vertical
 * two-color gradient, a pulsing glow circle and a fixed, fainter circle near the lower left. Any
 * other kind sweeps a highlight band from left to right. Progress is read on every draw, so the
 * effect follows whatever animation writes that state.
 */
package com.jl.music.lrh.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GlowDrawer(
    private val colors: Board,
    private val progress: State<Float>,
    private val kind: Int
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        when (kind) {
            0 -> {
                val pulse = progress.value
                val c0 = colors.backgroundTop
                val c1 = colors.backgroundBottom
                // An end y of positive infinity makes Compose stretch the gradient to the bottom
                // of the drawn area, so the fill runs top to bottom.
                d.drawRect(
                    brush = Brush.linearGradient(
                        listOf(c0, c1),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                )
                // For a 400x800 area at pulse 1, the glow radius is 352, centered at (200, 320).
                val radius = d.size.minDimension * 0.88f * pulse
                val cx = d.size.width * 0.5f
                val cy = d.size.height * 0.4f
                d.drawCircle(
                    brush = Brush.radialGradient(
                        listOf(colors.glow.copy(alpha = 0.55f), Color.Transparent),
                        center = Offset(cx, cy), radius = radius
                    ), radius = radius, center = Offset(cx, cy)
                )
                val r2 = d.size.minDimension * 0.72f
                val cx2 = d.size.width * 0.1f
                val cy2 = d.size.height * 0.84f
                d.drawCircle(
                    brush = Brush.radialGradient(
                        listOf(colors.glow.copy(alpha = 0.28f), Color.Transparent),
                        center = Offset(cx2, cy2), radius = r2
                    ), radius = r2, center = Offset(cx2, cy2)
                )
            }
            else -> {
                // Highlight band sweeping horizontally across the surface
                val bandW = d.size.width * 0.5f
                val x = d.size.width
                // Maps progress 0..1 from fully off the left edge to fully off the right edge. At
                // width 1000 the band is 500 wide, and left is -500 at 0, 250 at 0.5 (centered)
                // and 1000 at 1.
                val left = (x + bandW) * progress.value - bandW
                d.drawRect(
                    brush = Brush.linearGradient(
                        listOf(Color.Transparent, colors.highlight.copy(alpha = 0.85f), Color.Transparent),
                        start = Offset(left, 0f),
                        end = Offset(left + bandW, 0f)
                    ),
                )
            }
        }
    }
}
