/*
 * On becoming visible, marks the page opened and moves its key to the end of the shared
 * RecentPagesHolder history, which keeps at most five keys.
 */
package com.jl.music.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * 页面显示时：
 * - opened 置为 true。
 * - 把 pageKey 移到历史列表末尾，最多保留 5 个。
 */
@Composable
internal fun PageFadeRecentEffect(visible: Boolean, pageKey: String, opened: MutableState<Boolean>) {
    LaunchedEffect(visible) {
        if (!visible) return@LaunchedEffect
        opened.value = true
        RecentPagesHolder.history.let { history ->
            if (pageKey.isNotBlank()) {
                // Removing before adding keeps each key once. With [a,b,c,d,e], showing c gives
                // [a,b,d,e,c], and showing f gives six entries, so a is dropped.
                history.remove(pageKey)
                history.add(pageKey)
                while (history.size > 5) history.removeAt(0)
            }
        }
    }
}
