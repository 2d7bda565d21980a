package com.jl.music.lrh.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontWeight

/**
 * AppTheme's body: content colour and ripple from the scheme's onSurface, the ripple at 0.1
 * alpha, around BackgroundContent(drawBackground, content).
 */
@Composable
fun ThemedContent(drawBackground: Boolean, content: @Composable () -> Unit) {
    val onSurface = MaterialTheme.colorScheme.onSurface
    CompositionLocalProvider(
        LocalContentColor provides onSurface,
        LocalIndication provides ripple(bounded = true, color = onSurface.copy(alpha = 0.1f)),
    ) {
        BackgroundContent(drawBackground, content)()
    }
}

/**
 * The NavTab label of the bar and the rail; the selected tab draws it bold.
 */
@Composable
fun NavTabLabel(item: NavTab, selected: Boolean) {
    Text(item.label, fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold)
}
