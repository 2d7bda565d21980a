package com.jl.music.player

import android.media.audiofx.Equalizer

/**
 * Applies an output mode (the "eq_preset" setting) to the player's audio session with Android's
 * Equalizer: "off" switches it off, another name selects the system preset of that name.
 */
object EqualizerHelper {
    private var equalizer: Equalizer? = null
    private var audioSessionId = 0

    fun applyPreset(name: String) {
        val sessionId = MusicPlayer.player?.audioSessionId ?: return
        if (equalizer == null && name == "off") return
        runCatching {
            if (equalizer == null || audioSessionId != sessionId) {
                equalizer?.release()
                equalizer = Equalizer(0, sessionId)
                audioSessionId = sessionId
            }
            val eq = equalizer ?: return
            val preset = (0 until eq.numberOfPresets).firstOrNull { eq.getPresetName(it.toShort()).equals(name, ignoreCase = true) }
            if (preset != null) eq.usePreset(preset.toShort())
            eq.enabled = preset != null
        }
    }
}
