/*
 * Converts drag positions into signed angle steps, keeping the last angle in angleState so each
 * call reports only the change since the previous event.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class AngleDragHandler(
    val pointer: androidx.compose.ui.input.pointer.A_2,
    val onAngleChanged: (degrees: Float) -> Unit,
    val angleState: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragOffset: Offset) {
        val currentPos = change.position
        val angle = DialControls.angleFromCenter(pointer, currentPos)
        var deltaAngle = angle - angleState.value
        // Wraps the step into the short way round: a raw step of -340 (from 350 to 10) becomes 20.
        if (deltaAngle > 180f) deltaAngle -= 360f
        if (deltaAngle < -180f) deltaAngle += 360f
        angleState.value = angle
        onAngleChanged(deltaAngle)
    }
}
