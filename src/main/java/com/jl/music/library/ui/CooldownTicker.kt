/*
 * Counts a Compose int state down by one after a one-second wait.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** 冷却倒计时：大于 0 时等待 1 秒后减一。 */
suspend fun tickCooldown(cooldown: MutableIntState) {
    // Zero or below returns at once, so callers can keep calling it without going negative.
    if (cooldown.intValue > 0) {
        delay(1000L)
        cooldown.intValue = cooldown.intValue - 1
    }
}
