package com.jl.music.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.lrh.compose.DarkThemeUtils

class SplashActivity : ComponentActivity() {
    @JvmField
    var splashDone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The theme is resolved once from the activity, before composition starts.
        val isDarkTheme = DarkThemeUtils.isDarkTheme(this)
        setContent {
            val context = LocalContext.current
            AppTheme.themedSurface(context, isDarkTheme, false) {
                val composition by rememberLottieComposition(
                    spec = remember { LottieCompositionSpec.RawRes(R.raw.me) }
                )
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = 1
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LottieAnimation(composition = composition, progress = { progress })
                }
                // Restarts on every progress change: the starting value 0f sets splashDone, and
                // reaching 1f opens MainActivity.
                LaunchedEffect(progress) {
                    when (progress) {
                        0f -> splashDone = true
                        // Only starts MainActivity; this activity is not finished here.
                        1f -> startActivity(
                            Intent(this@SplashActivity, MainActivity::class.java)
                        )
                    }
                }
            }
        }
    }
}
