/*
 * Builds a bottom sheet in which a circular drag dial splits a single 0..1 level between two
 * labelled vertical bars. Drag positions become angles through angleFromCenter, and
 * RotateHintSlider reports each step as a signed degree delta. VocalBalanceSheet adds that delta
 * to its clamped dial angle, turns the angle into a progress value, and writes the progress to
 * AccompanySettings.volume. The same progress drives the dial's arc and its pulsing arrow marks,
 * drawn with drawDirectionArrow, and the two LabeledPercentText bars, which show the value and its
 * complement.
 */
package com.jl.music.library.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.utils.AccompanySettings
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Stateless dial: it only draws the given progress and reports rotation deltas, so the caller must
 * fold those deltas into its own state and pass the new progress back.
 */
@Composable
fun RotateHintSlider(
    progress: Float,
    onChange: (Float) -> Unit
) {
    val primary = MaterialTheme.colorScheme.primary
    val surfaceContainerHighest = MaterialTheme.colorScheme.surfaceContainerHighest
    val surfaceContainerLow = MaterialTheme.colorScheme.surfaceContainerLow
    // Pulses the arrow and caption opacity between 0.30 and 0.62, taking 1600 ms each way.
    val transition = rememberInfiniteTransition(label = "hint")
    val hintAlpha by transition.animateFloat(
        initialValue = 0.30f,
        targetValue = 0.62f,
        animationSpec = infiniteRepeatable(tween(1600), RepeatMode.Reverse),
        label = "hintAlpha"
    )
    // Last pointer angle seen in the current drag. It is reset on each drag start, so a new drag
    // never produces a jump from where the previous one ended.
    var previousAngle by remember { mutableFloatStateOf(0f) }
    val gestureModifier = Modifier
        .size(250.dp)
        .pointerInput(Unit) {
            // Example of the unwrap: previousAngle 170 and a new angle of -175 give a raw delta of
            // -345, which becomes +15. Positive deltas are clockwise on screen, because y grows
            // downward.
            detectDragGestures(
                onDragStart = { offset -> previousAngle = angleFromCenter(offset) },
                onDragEnd = {},
                onDragCancel = {},
                onDrag = { change, _ ->
                    val angle = angleFromCenter(change.position)
                    // unwrap the jump at ±180° so the reported rotation stays small
                    var delta = angle - previousAngle
                    if (delta > 180f) delta -= 360f
                    if (delta < -180f) delta += 360f
                    onChange(delta)
                    change.consume()
                    previousAngle = angle
                }
            )
        }

    Box(gestureModifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val stroke = 12.dp.toPx()
            // Subtracting one stroke width keeps the full stroke of the ring inside the canvas.
            val radius = size.minDimension / 2f - stroke
            val arcTopLeft = Offset(center.x - radius, center.y - radius)
            val arcSize = Size(radius * 2f, radius * 2f)
            drawCircle(surfaceContainerLow, radius)
            drawCircle(surfaceContainerHighest, radius, style = Stroke(stroke))
            // The arc starts at the left (180°) and, with a negative sweep, grows counterclockwise
            // through the bottom. Progress 1 closes the full circle.
            drawArc(
                primary, 180f, -360f * progress, false,
                topLeft = arcTopLeft, size = arcSize,
                style = Stroke(stroke, cap = StrokeCap.Round)
            )
            // This equals 180 − 360·progress, the arc's end angle, so the arrows sit at the arc's
            // tip. For example, progress 0.25 gives 90°, the bottom of the circle.
            val knobAngle = (0.5f - progress) * 360f
            val arrowColor = primary.copy(alpha = hintAlpha)
            // Direction 1 and -1 draw two tangent arrows at the same point, pointing opposite ways
            // around the circle.
            drawDirectionArrow(center, radius, knobAngle, arrowColor, 1)
            drawDirectionArrow(center, radius, knobAngle, arrowColor, -1)
        }
        Text(
            "转动即可调节",
            Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp),
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = hintAlpha),
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Shows a caption with a whole-number percentage above a 150 dp bar that fills from the bottom by
 * progress.
 */
@Composable
fun LabeledPercentText(text: String, progress: Float, color: Color, labelAlpha: Float) {
    Column(Modifier.width(62.dp).fillMaxHeight(), Arrangement.Center, Alignment.CenterHorizontally) {
        // toInt truncates, so 0.456 is shown as 45%.
        Text(
            text = "$text ${(progress * 100).toInt()}%",
            modifier = Modifier.alpha(labelAlpha),
            color = color,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // vertical bar that fills up from the bottom
        Box(
            Modifier.width(10.dp).height(150.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, CircleShape),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The lower bound of 0.02 keeps a visible sliver at zero progress, and the upper bound
            // caps the fill at the track height.
            Box(
                Modifier.fillMaxWidth().fillMaxHeight(progress.coerceIn(0.02f, 1f)).background(color, CircleShape)
            )
        }
    }
}

/**
 * Full-screen overlay: a dimmed backdrop that calls onDismiss when clicked, with a sheet covering
 * the lower two thirds of the screen.
 */
@Composable
fun VocalBalanceSheet(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // dial angle in degrees: 180 means empty, -180 means full
    var dialAngle by remember { mutableFloatStateOf((0.5f - AccompanySettings.volume.coerceIn(0f, 1f)) * 360f) }
    // Inverse of the initial mapping. Dial angle 180 gives 0, 0 gives 0.5 and -180 gives 1. Volume
    // 0.25 therefore starts the dial at 90° and maps back to 0.25.
    val stageProgress = (0.5f - dialAngle / 360f).coerceIn(0f, 1f)
    val restProgress = 1f - stageProgress

    // Runs once on entry and stores the clamped starting value, so an out-of-range volume is saved
    // as its clamped form.
    LaunchedEffect(Unit) {
        AccompanySettings.volume = stageProgress
    }

    // Relaunches whenever the progress changes and saves each new value to the setting.
    LaunchedEffect(stageProgress) {
        AccompanySettings.volume = stageProgress
    }

    Box(Modifier.fillMaxSize()) {
        // The backdrop is composed before the Surface, so the sheet lies above it.
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.42f))
                .springClickable(preset = SpringPreset.ROW, onClick = onDismiss)
        )
        Surface(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().fillMaxHeight(0.66f),
            RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp),
            MaterialTheme.colorScheme.surfaceContainerLow,
            tonalElevation = 4.dp
        ) {
            Row(Modifier.fillMaxSize(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                // The backing track takes the complement of the dial's value. Opacity rises from
                // 0.6 at 0% to 1.0 at 100%.
                LabeledPercentText("伴奏", restProgress, MaterialTheme.colorScheme.tertiary, 0.6f + 0.4f * restProgress)
                // Clamping the dial angle to ±180 keeps stageProgress within 0..1. Rotating
                // further past either end has no effect.
                RotateHintSlider(stageProgress) { delta -> dialAngle = (dialAngle + delta).coerceIn(-180f, 180f) }
                LabeledPercentText("人声", stageProgress, MaterialTheme.colorScheme.primary, 0.6f + 0.4f * stageProgress)
            }
        }
    }
}


/**
 * Angle of the point around the centre of the input area, in degrees within −180..180. It is 0 at
 * the right and 90 at the bottom, because screen y points down.
 */
fun PointerInputScope.angleFromCenter(point: Offset): Float {
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    return Math.toDegrees(atan2((point.y - centerY).toDouble(), (point.x - centerX).toDouble())).toFloat()
}

/**
 * Draws a filled triangle whose tip lies on the circle at angleDegree and which points along the
 * tangent. Direction 1 points clockwise and -1 counterclockwise.
 */
fun DrawScope.drawDirectionArrow(origin: Offset, radius: Float, angleDegree: Float, arrowColor: Color, direction: Int) {
    val angleRadians = Math.toRadians(angleDegree.toDouble())
    val startingPoint = Offset(
        cos(angleRadians).toFloat() * radius + origin.x,
        sin(angleRadians).toFloat() * radius + origin.y
    )
    // tangent direction, turned a quarter circle to either side
    val headingRadians = Math.toRadians(direction * 90.0 + angleDegree)
    // Midpoint of the arrow's back edge, 9 dp behind the tip along the heading.
    val base = Offset(
        startingPoint.x - 9.dp.toPx() * cos(headingRadians).toFloat(),
        startingPoint.y - 9.dp.toPx() * sin(headingRadians).toFloat()
    )
    drawPath(Path().apply {
        moveTo(startingPoint.x, startingPoint.y)
        // The two back corners lie 4 dp to either side of the base, perpendicular to the heading,
        // which gives an 8 dp wide arrowhead.
        lineTo(
            base.x + 4.dp.toPx() * sin(headingRadians).toFloat(),
            base.y - 4.dp.toPx() * cos(headingRadians).toFloat()
        )
        lineTo(
            base.x - 4.dp.toPx() * sin(headingRadians).toFloat(),
            base.y + 4.dp.toPx() * cos(headingRadians).toFloat()
        )
        close()
    }, arrowColor)
}
