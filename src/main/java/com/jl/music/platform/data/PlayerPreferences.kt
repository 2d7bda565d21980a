/*
 * Reads playback settings from the private "jialing_music" preferences file, one string per key,
 * each falling back to a fixed default.
 */
package com.jl.music.platform.data

import android.content.Context

object PlayerPreferences {
    fun getPlayMode(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        // orEmpty plus ifBlank means a stored blank string also yields the default, not just a
        // missing key.
        return prefs.getString("play_mode", "list").orEmpty().ifBlank { "list" }
    }

    fun getPlayQuality(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        return prefs.getString("play_quality", "320").orEmpty().ifBlank { "320" }
    }

    fun getEqPreset(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        return prefs.getString("eq_preset", "off").orEmpty().ifBlank { "off" }
    }
}
