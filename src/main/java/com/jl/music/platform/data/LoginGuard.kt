package com.jl.music.platform.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf

object LoginGuard {
    /**
     * Compose state, so composables that read it recompose when it changes.
     */
    val showLoginPrompt = mutableStateOf(false)

    /**
     * True only when a session exists.
     */
    @JvmStatic
    fun ensureLoggedIn(context: Context): Boolean {
        if (AegisAccount.loadSession(context) != null) return true
        // No session: flag that a login is required.
        showLoginPrompt.value = true
        return false
    }
}
