/*
 * Draws a dial-shaped playing animation as a function object usable wherever a (DrawScope) -> Unit
 * is taken. It draws in three layers: a fixed arc over the top whose opacity follows
 * progress.value, a knob of 12 ticks with nested circles and a pointer turned by rotation, and a
 * faint fixed ring. Only progress is read through State at draw time; rotation and the colours are
 * fixed per instance.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * 播放动效绘制
 */
internal class PlayingAnimationDraw(
    private val color: Color,
    private val rotation: Float,
    private val highlightColor: Color,
    private val progress: State<Float>,
    private val dotColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val offset = center
            // Radii scale with the smaller side of the canvas: for a 200px square, the knob radius
            // is 54px and the arc radius is 84px.
            val outerRadius = size.minDimension * 0.27f
            val progressRadius = size.minDimension * 0.42f
            // Angles count clockwise from 3 o'clock. So -165° sweeping 150° ends at -15°, spanning
            // the top of the dial with 15° gaps above the horizontal. progress.value is used
            // directly as alpha, so it is expected to lie in 0..1.
            drawArc(
                color = color.copy(alpha = progress.value),
                startAngle = -165f,
                sweepAngle = 150f,
                useCenter = false,
                topLeft = Offset(offset.x - progressRadius, offset.y - progressRadius),
                size = Size(progressRadius * 2, progressRadius * 2),
                style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
            )
            // Dots mark both arc ends, -165° and -15°; the last argument differs in sign between
            // them.
            drawDialDot(drawScope, offset, progressRadius, -165f, color.copy(alpha = progress.value), 1)
            drawDialDot(drawScope, offset, progressRadius, -15f, color.copy(alpha = progress.value), -1)

            // Everything in this block turns about the centre by rotation; the arc and the outer
            // ring do not.
            rotate(degrees = rotation, pivot = offset) {
                val tickWidth = 12.dp.toPx()
                val tickHeight = 20.dp.toPx()
                // 12 个刻度，每 30° 一个
                for (i in 0 until 12) {
                    // The nested rotate adds i*30°, so tick i sits at rotation + i*30 degrees; for
                    // example, tick 3 sits at rotation + 90.
                    rotate(degrees = i * 30f, pivot = offset) {
                        // The tick's top lies 0.75 of its height above the knob edge, so its lower
                        // quarter (5dp) falls inside the knob.
                        drawRoundRect(
                            color = color,
                            topLeft = Offset(offset.x - tickWidth / 2, offset.y - outerRadius - 0.75f * tickHeight),
                            size = Size(tickWidth, tickHeight),
                            cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                        )
                    }
                }
                // Drawn after the ticks, so the knob covers their inner 5dp.
                drawCircle(color = color, radius = outerRadius, center = offset)
                // A disc 5dp smaller leaves a 5dp rim in color around the dotColor centre.
                drawCircle(color = dotColor, radius = outerRadius - 5.dp.toPx(), center = offset)
                // A centre cap of 9dp radius at 90% alpha.
                drawCircle(color = color.copy(alpha = 0.9f), radius = 9.dp.toPx(), center = offset)
                // The pointer runs from the centre toward 12 o'clock before rotation and stops
                // 16dp short of the knob edge.
                drawLine(
                    color = color,
                    start = offset,
                    end = Offset(offset.x, offset.y - outerRadius + 16.dp.toPx()),
                    strokeWidth = 5.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }

            // Drawn outside the rotate block, so this 1dp ring at 25% alpha stays still, 16dp
            // beyond the knob.
            drawCircle(
                color = highlightColor.copy(alpha = 0.25f),
                radius = 16.dp.toPx() + outerRadius,
                center = offset,
                style = Stroke(width = 1.dp.toPx())
            )
        }
    }

}
