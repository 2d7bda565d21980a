/*
 * Hosts the main Compose screen with edge-to-edge layout and a fade entry animation, and asks
 * MusicPlayer to save its session whenever the activity stops.
 */
package com.jl.music.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.jl.music.player.MusicPlayer

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade here matches the fade SplashActivity requests when it launches this activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        enableEdgeToEdge()
        setContent(content = ComposeSingletons.themedScreenContent)
    }

    override fun onStop() {
        super.onStop()
        // onStop runs each time the activity leaves the foreground, so the session is saved on
        // every such exit, not only on close.
        MusicPlayer.saveSession()
    }
}
