/*
 * Stores the title, app-bar, retry and search composables as lambdas created once in an object, so
 * every read returns the same slot instance.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object HomeScreenComposables {
    internal val titleContent: @Composable () -> Unit = { TitleContent() }
    internal val topAppBarContent: @Composable RowScope.() -> Unit = { TopAppBarContent() }

    internal val retryButtonContent: @Composable () -> Unit = { RetryButtonContent() }

    internal val searchFieldContent: @Composable () -> Unit = { SearchFieldContent() }
}
