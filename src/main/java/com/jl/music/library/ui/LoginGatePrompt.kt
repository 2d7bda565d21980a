/*
 * Shows a pill-shaped toast asking the user to log in, with a link to login. Each time visible
 * turns true it fades and scales in, waits 2.4 s and calls onDismiss. When visible turns false it
 * fades out, and shown keeps the pill composed until that fade ends.
 */
package com.jl.music.library.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun LoginGatePrompt(
    visible: Boolean,
    onGoLogin: () -> Unit,
    onDismiss: () -> Unit,
) {
    var shown by remember { mutableStateOf(false) }
    val appear = remember { Animatable(0f) }
    // Changing visible restarts this effect and cancels the running one, so if visible turns false
    // during the wait, the cancelled run never calls onDismiss.
    LaunchedEffect(visible) {
        if (visible) {
            shown = true
            // Resets to transparent so every showing fades in from zero, even after an interrupted
            // exit.
            appear.snapTo(0f)
            appear.animateTo(1f, animationSpec = tween(180))
            delay(2400)
            onDismiss()
        } else if (shown) {
            appear.animateTo(0f, animationSpec = tween(140))
            // This is cleared only after the fade ends, so the pill stays on screen while it
            // fades.
            shown = false
        }
    }
    if (!shown) return
    val alpha = appear.value
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Scale goes from 0.92 at alpha 0 to 1.0 at alpha 1, in step with the fade.
        Row(
            modifier = Modifier
                .graphicsLayer { scaleX = 0.92f + alpha * 0.08f; scaleY = 0.92f + alpha * 0.08f; this.alpha = alpha }
                .clip(CircleShape)
                .background(Color(0xFF2C2C31))
                .padding(start = 26.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "请先登录哦",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(vertical = 12.dp),
            )
            // onDismiss runs before onGoLogin, so the prompt is asked to close before login opens.
            Text(
                text = "去登录",
                color = Color(0xFF9DB6F2),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = { onDismiss(); onGoLogin() })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
