/*
 * Snapshot of playback: song, queue, position, play mode and save time.
 */
package com.jl.music.platform.data

data class LastSessionState(
    val song: Song,
    val queue: List<Song>,
    val positionMs: Long,
    val playMode: String,
    val savedAt: Long,
)
