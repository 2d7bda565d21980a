/*
 * Animates the given scroll state back to position 0, suspending until the animation ends.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.ScrollState

internal suspend fun TabScrollAnimator(tabScroll: ScrollState) {
    tabScroll.animateScrollTo(
        value = 0,
    )
}
