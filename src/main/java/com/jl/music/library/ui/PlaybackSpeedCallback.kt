/*
 * Applies a chosen playback speed when invoked: it updates MusicPlayer.playSpeed, saves the speed
 * under play_speed in the jialing_music preferences, passes it to the player if one exists, and
 * reports it through MusicPlayer.setError.
 */
package com.jl.music.library.ui

import androidx.media3.common.PlaybackParameters
import com.jl.music.player.MusicPlayer

class PlaybackSpeedCallback(
    val context: android.content.Context,
    val speed: Float
) : () -> Unit {
    override fun invoke() {
        MusicPlayer.playSpeed.value = speed
        // apply() commits in the background, so this call does not wait for the disk write.
        context.applicationContext.getSharedPreferences("jialing_music", android.content.Context.MODE_PRIVATE).edit()
            .putFloat("play_speed", speed)
            .apply()
        val player = MusicPlayer.player
        if (player != null) {
            player.setPlaybackParameters(PlaybackParameters(speed))
        }
        // Speeds 0.75, 1, 1.25, 1.5 and 2 get fixed labels; any other value prints as its Float
        // text.
        MusicPlayer.setError("播放速度：${if (speed == 1f) "1.0" else if (speed == 1.25f) "1.25" else if (speed == 1.5f) "1.5" else if (speed == 2f) "2.0" else if (speed == 0.75f) "0.75" else speed}x")
    }
}
