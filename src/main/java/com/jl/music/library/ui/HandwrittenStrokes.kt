/*
 * Draws a handwritten signature that writes itself. Eight fixed stroke paths are built once, and
 * each stroke's length is measured. The paths, the summed length and a progress Animatable are
 * handed to ProgressPathDrawer, which Canvas uses as its draw block. A LaunchedEffect feeds
 * progress through runHandwritingLoop, so the drawing repeats endlessly while this composable
 * stays in composition.
 */
package com.jl.music.library.ui

import android.graphics.PathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

@Composable
fun drawHandwriting(modifier: Modifier, color: Color = MaterialTheme.colorScheme.primary) {
    // The coordinates are constants, so the list is built once and never rebuilt across
    // recompositions.
    val pathSegments = remember {
        buildList {
            val a = Path()
            a.moveTo(10f, 16f); a.cubicTo(8f, 40f, 7f, 60f, 8f, 80f)
            add(a)
            val a2 = Path()
            a2.moveTo(8f, 50f); a2.lineTo(33f, 47f)
            add(a2)
            val a3 = Path()
            a3.moveTo(33f, 15f); a3.cubicTo(31f, 40f, 30f, 60f, 31f, 80f)
            add(a3)
            val a4 = Path()
            a4.moveTo(42f, 58f); a4.lineTo(63f, 56f)
            add(a4)
            val a5 = Path()
            a5.moveTo(63f, 56f); a5.cubicTo(61f, 40f, 43f, 42f, 42f, 58f); a5.cubicTo(41f, 72f, 55f, 78f, 64f, 69f)
            add(a5)
            val a6 = Path()
            a6.moveTo(80f, 26f); a6.cubicTo(77f, 45f, 76f, 64f, 78f, 78f); a6.cubicTo(80f, 84f, 87f, 82f, 86f, 76f)
            add(a6)
            val a7 = Path()
            a7.moveTo(97f, 28f); a7.cubicTo(94f, 47f, 93f, 65f, 95f, 78f); a7.cubicTo(97f, 84f, 103f, 82f, 102f, 76f)
            add(a7)
            val a8 = Path()
            a8.moveTo(120f, 57f); a8.cubicTo(120f, 42f, 106f, 44f, 106f, 58f); a8.cubicTo(106f, 73f, 120f, 73f, 120f, 57f)
            add(a8)
        }
    }
    // Length of every stroke, used to reveal the strokes one after another.
    val measures = remember(pathSegments) {
        pathSegments.map { path ->
            val pathMeasure = PathMeasure()
            // forceClosed is false, so the length covers only the open stroke and leaves out any
            // closing segment back to its start.
            pathMeasure.setPath(path.asAndroidPath(), false)
            pathMeasure.length
        }
    }
    val total = remember(measures) {
        // Keeps the total at least 1 even if every measured length is 0.
        measures.sum().coerceAtLeast(1f)
    }
    val progressAnimatable = remember { Animatable(0f) }
    // The Unit key starts the loop once on entering composition and cancels it on leaving, so
    // recompositions don't restart the animation.
    LaunchedEffect(Unit) { runHandwritingLoop(progressAnimatable) }
    // The drawer is rebuilt when the color changes. Progress changes don't rebuild it, because the
    // same Animatable instance is passed in each time.
    val drawPath = remember(total, progressAnimatable, pathSegments, measures, color) {
        ProgressPathDrawer(total, progressAnimatable, pathSegments, measures, color)
    }
    Canvas(modifier, drawPath)
}
