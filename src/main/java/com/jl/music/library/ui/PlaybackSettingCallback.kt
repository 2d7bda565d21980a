package com.jl.music.library.ui

import android.content.Context
import com.jl.music.player.MusicPlayer

/**
 * A chip of the playback settings, chosen by [kind]: 5/7 quality 128K/320K, 8/9/10 play mode
 * list/single/shuffle, 11 auto next on/off, 6 skip silence on/off. Like PlaybackSpeedCallback it
 * sets the player's state, writes the preference key read back at start, and applies it.
 */
class PlaybackSettingCallback(
    val context: Context,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val prefs = context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE).edit()
        when (kind) {
            // The quality applies from the next song that starts.
            5, 7 -> {
                MusicPlayer.playQuality = if (kind == 5) "128" else "320"
                prefs.putString("play_quality", MusicPlayer.playQuality)
                MusicPlayer.setError(if (kind == 5) "音质：标准 128K" else "音质：较高 320K")
            }
            8, 9, 10 -> {
                MusicPlayer.playMode.value = when (kind) { 8 -> "list"; 9 -> "single"; else -> "shuffle" }
                prefs.putString("play_mode", MusicPlayer.playMode.value)
                MusicPlayer.setError("播放模式：" + when (kind) { 8 -> "列表循环"; 9 -> "单曲循环"; else -> "随机播放" })
            }
            11 -> {
                MusicPlayer.autoNext.value = !MusicPlayer.autoNext.value
                prefs.putBoolean("auto_next", MusicPlayer.autoNext.value)
                MusicPlayer.setError(if (MusicPlayer.autoNext.value) "播完自动下一首：开" else "播完自动下一首：关")
            }
            else -> {
                MusicPlayer.skipSilence.value = !MusicPlayer.skipSilence.value
                prefs.putBoolean("skip_silence", MusicPlayer.skipSilence.value)
                MusicPlayer.player?.let { MusicPlayer.applySkipSilence(it) }
                MusicPlayer.setError(if (MusicPlayer.skipSilence.value) "跳过静音段：开" else "跳过静音段：关")
            }
        }
        prefs.apply()
    }
}

/** A lyric style chip (sweep/glow/bounce): sets the style the lyric lines are drawn with and keeps it. */
class LyricStyleCallback(
    val context: Context,
    val style: String
) : () -> Unit {
    override fun invoke() {
        MusicPlayer.lyricStyle.value = style
        context.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE).edit()
            .putString("lyric_style", style)
            .apply()
        MusicPlayer.setError("逐字歌词：" + when (style) { "sweep" -> "扫光歌词"; "bounce" -> "弹跳歌词"; else -> "流光歌词" })
    }
}
