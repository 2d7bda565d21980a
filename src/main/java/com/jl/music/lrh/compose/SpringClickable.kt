package com.jl.music.lrh.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role

/** The press presets under the names the screens use. */
typealias ClickStyle = SpringPreset
typealias PressStyle = SpringPreset
typealias PressEffect = SpringPreset

/**
 * Shrinks the element to the preset's scale while [interactionSource] is pressed and springs it
 * back with the preset's damping and stiffness.
 */
@Composable
fun Modifier.pressScale(interactionSource: InteractionSource, preset: SpringPreset): Modifier {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) preset.scale else 1f,
        animationSpec = spring(dampingRatio = preset.damping, stiffness = preset.stiffness),
        label = "pressScale",
    )
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

/** A clickable with the theme's indication that scales by [preset] while pressed. */
@Composable
fun Modifier.springClickable(
    enabled: Boolean = true,
    preset: SpringPreset = SpringPreset.CARD,
    role: Role? = null,
    label: String? = null,
    onClick: () -> Unit,
): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    return pressScale(interactionSource, preset)
        .clickable(interactionSource, LocalIndication.current, enabled, label, role, onClick)
}
