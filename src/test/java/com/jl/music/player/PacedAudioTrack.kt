package com.jl.music.player

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts every written frame as played at once; this one plays them out
 * at the sample rate on the (test-driven) clock, so a song lasts its length.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var startedAt = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
        val played = (SystemClock.elapsedRealtime() - startedAt) * track.sampleRate / 1000
        return minOf(super.getPlaybackHeadPosition().toLong(), played).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        startedAt = -1L
    }
}
