/*
 * Plays a staggered splash: disc, title and tail entrance animations start as child coroutines at
 * 0, 200 and 520 ms, then the exit runs after the hold and onFinished follows.
 */
package com.jl.music.lrh.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.SplashAnimation(
    holdMillis: Long,
    exit: Animatable<Float, AnimationVector1D>,
    exitMillis: Int,
    onFinished: () -> Unit,
    discIn: Animatable<Float, AnimationVector1D>,
    titleIn: Animatable<Float, AnimationVector1D>,
    tailIn: Animatable<Float, AnimationVector1D>
) {
    launch {
        discIn.animateTo(1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 320f))
    }
    delay(200)
    launch {
        titleIn.animateTo(1f, animationSpec = tween(380, easing = FastOutSlowInEasing))
    }
    delay(320)
    launch {
        tailIn.animateTo(1f, animationSpec = tween(420, easing = LinearOutSlowInEasing))
    }
    // Subtracts the 520 ms already delayed so the exit begins holdMillis after the start;
    // holdMillis 1500 waits 980 ms, and anything under 520 waits zero.
    delay((holdMillis - 520L).coerceAtLeast(0L))
    // Awaited inline, so onFinished fires only once the exit completes.
    exit.animateTo(1f, animationSpec = tween(exitMillis, easing = FastOutSlowInEasing))
    onFinished()
}
