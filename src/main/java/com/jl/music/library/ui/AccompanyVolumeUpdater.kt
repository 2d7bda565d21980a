/*
 * Stores a new accompaniment volume without changing whether accompaniment is enabled.
 */
package com.jl.music.library.ui

import com.jl.music.lrh.utils.AccompanySettings

/**
 * 仅更新伴奏音量
 */
private fun AccompanyVolumeUpdater(accompany: Float) {
    AccompanySettings.volume = accompany
}
