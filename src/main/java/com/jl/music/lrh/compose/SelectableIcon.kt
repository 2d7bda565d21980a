/*
 * Draws a NavTab's selected or unselected icon, labelled item.label, which shrinks while pressed
 * through pressScale with the ICON preset.
 */
package com.jl.music.lrh.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SelectableIcon(selected: Boolean, item: NavTab, interactionSource: MutableInteractionSource) {
    Icon(if (selected) item.selectedIcon else item.unselectedIcon, item.label, Modifier.pressScale(interactionSource, SpringPreset.ICON))
}
