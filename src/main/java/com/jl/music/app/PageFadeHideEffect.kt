/*
 * When keep turns false, clears opened, so the page counts as not opened next time.
 */
package com.jl.music.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/** 页面隐藏时（keep=false）重置 opened 标志。 */
@Composable
private fun PageFadeHideEffect(keep: Boolean, opened: MutableState<Boolean>) {
    LaunchedEffect(keep) {
        // Checking opened.value first skips writing false when the flag is already false.
        if (!keep && opened.value) opened.value = false
    }
}
