/*
 * A lyric line with its start time, text and per-character timings.
 */
package com.jl.music.platform.data

data class LrcLine(
    val timeMs: Long,
    val text: String,
    val chars: List<LrcChar>,
)
