/*
 * One timed lyric character: its start, its duration and its text.
 */
package com.jl.music.platform.data

data class LrcChar(
    val startMs: Long,
    val durationMs: Long,
    val text: String,
)
