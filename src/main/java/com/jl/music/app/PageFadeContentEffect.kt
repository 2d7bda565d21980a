/*
 * Sets opened to true whenever visible becomes true; it never sets it back to false.
 */
package com.jl.music.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/** 内容层：visible 时把 opened 置为 true。 */
@Composable
private fun PageFadeContentEffect(visible: Boolean, opened: MutableState<Boolean>) {
    LaunchedEffect(visible) { if (visible) opened.value = true }
}
