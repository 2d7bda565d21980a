/*
 * Re-exposes composable lambdas declared elsewhere in this package under second names; each val
 * holds a reference to the same lambda object, not a copy.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composable

/** 播放/暂停图标的单例 Lambda */
internal val playPauseIconLambda: @Composable () -> Unit = PlayPauseIconContent
/** 播放/暂停按钮（大）的单例 Lambda */
internal val playPauseButtonLambda: @Composable () -> Unit = PlayPauseButtonLarge
/**
 * Both empty lambdas render nothing and can fill a composable slot that must not be null.
 */
internal val emptyLambdaC: @Composable () -> Unit = EmptyComposableC
internal val emptyLambdaD: @Composable () -> Unit = EmptyComposableD
/** 音质标签的单例 Lambda */
internal val qualityLabelLambda: @Composable () -> Unit = QualityLabelContent
