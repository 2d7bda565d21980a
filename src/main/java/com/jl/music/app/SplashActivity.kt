/*
 * Shows a themed splash screen. When it finishes, the activity opens MainActivity once with a fade
 * and finishes itself. The dark theme flag is read once in onCreate and passed to both the theme
 * and the splash.
 */
package com.jl.music.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.LocalContext
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.lrh.compose.SplashScreen
import com.jl.music.lrh.compose.isDarkTheme

class SplashActivity : ComponentActivity() {
    /**
     * This flag stops a repeated onFinished call from starting MainActivity twice.
     */
    @JvmField
    var splashDone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val isDarkTheme = isDarkTheme(this)
        setContent {
            val context = LocalContext.current
            AppTheme(context, isDarkTheme, false) {
                // When the splash has played, MainActivity opens once, with a fade, and this
                // activity finishes, so Back from the main window leaves the app.
                SplashScreen(isDarkTheme, onFinished = {
                    if (!splashDone && !isFinishing && !isDestroyed) {
                        // The isFinishing and isDestroyed checks prevent a launch after this
                        // activity is already being torn down.
                        splashDone = true
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finish()
                    }
                })
            }
        }
    }
}
