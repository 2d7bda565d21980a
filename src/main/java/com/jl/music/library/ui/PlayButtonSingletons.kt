package com.jl.music.library.ui

import androidx.compose.runtime.Composable

// PlayButton 的单例 Lambda

internal val playButtonLambda: @Composable () -> Unit = PlayPauseButtonContent
