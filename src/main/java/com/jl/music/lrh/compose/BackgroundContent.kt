package com.jl.music.lrh.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// drawBackground 时把 content 放进铺满并填充主题背景色的 Box，否则直接显示 content
fun BackgroundContent(
    drawBackground: Boolean,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    if (drawBackground) {
        // BackgroundContent is not composable itself. It builds a lambda, so the theme background is
        // read wherever that lambda is invoked.
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        ) {
            content()
        }
    } else {
        content()
    }
}
