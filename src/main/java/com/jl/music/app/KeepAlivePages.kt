package com.jl.music.app

/**
 * The overlay pages that stay composed after they close: the five most recently opened
 * (RecentPagesHolder.history, fed by PageFadeRecentEffect when a page shows).
 */
object KeepAlivePages {
    val NAMES: List<String> get() = RecentPagesHolder.history
}
