/*
 * Shows a NavTab icon for its selection state, scaled down on press by the caller's
 * interactionSource with SpringPreset.ICON.
 */
package com.jl.music.lrh.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ToggleIcon(selected: Boolean, item: NavTab, interactionSource: MutableInteractionSource) {
    Icon(if (selected) item.selectedIcon else item.unselectedIcon, item.label, Modifier.pressScale(interactionSource, SpringPreset.ICON))
}
