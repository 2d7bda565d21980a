/*
 * Keeps one app-wide observable list of strings in a static field that any caller can reach.
 */
package com.jl.music.app;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RecentPagesHolder {
    public static final SnapshotStateList<String> history = new SnapshotStateList<>();
}
