/*
 * Defines a composable lambda that renders nothing when invoked.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composable

internal val EmptyComposableD: @Composable () -> Unit = {}
