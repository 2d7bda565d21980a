/*
 * Turns accompaniment on and stores the given volume in the shared AccompanySettings.
 */
package com.jl.music.library.ui

import com.jl.music.lrh.utils.AccompanySettings

/**
 * 设置伴奏音量并自动开启伴奏
 */
private fun AccompanyVolumeSetter(accompany: Float) {
    AccompanySettings.enabled = true
    AccompanySettings.volume = accompany
}
