/*
 * Drives a 0-to-1 progress Animatable in an endless loop for the handwriting animation; whoever
 * launches it must cancel its coroutine to stop it, since the loop has no exit of its own.
 */
package com.jl.music.library.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

// Replays the handwriting forever: reset, draw to 1f, hold, repeat.
suspend fun runHandwritingLoop(progress: Animatable<Float, AnimationVector1D>) {
    progress.snapTo(0f)
    delay(350L)
    while (true) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 1300,
                easing = LinearEasing
            )
        )
        // One full cycle takes 350 ms blank, then 1300 ms drawing, then 3350 ms held, for a total
        // of 5000 ms.
        delay(3350L)
        progress.snapTo(0f)
        delay(350L)
    }
}
