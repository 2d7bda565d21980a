package com.jl.music.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.lrh.compose.isDarkTheme

object ComposeSingletons {

    // Main screen content.
    val screenContent: @Composable () -> Unit = { MainScreen.Content() }

    // Main screen content wrapped in the app theme; the dark mode flag is remembered once.
    val themedScreenContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val darkMode = remember { isDarkTheme(context) }
        AppTheme(context, darkMode, content = screenContent)
    }
}
