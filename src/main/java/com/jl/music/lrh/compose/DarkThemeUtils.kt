package com.jl.music.lrh.compose

import android.content.Context
import android.content.res.Configuration

// "theme": 1 forces dark, 2 forces light, anything else follows the system night mode
fun isDarkTheme(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences("config", 0)
    // A missing "theme" key reads as 0, so until one is stored the system night mode decides.
    val mode = sharedPreferences.getInt("theme", 0)
    return when {
        mode == 1 -> true
        mode == 2 -> false
        else -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
