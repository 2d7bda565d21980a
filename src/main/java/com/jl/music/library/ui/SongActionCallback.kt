/*
 * Runs one song action chosen by actionId: 0 toggles the favourite, 1 puts the song right after
 * the playing one in the queue, 2 opens a share chooser, and any other id also toggles the
 * favourite. Ids 0 to 2 first set stateHolder to false and then return from their branch, while
 * other ids store the new favourite state in stateHolder instead. Every path acts only if
 * LoginGuard.ensureLoggedIn returns true.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackParameters
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.PlayerPreferences
import com.jl.music.player.EqualizerHelper
import com.jl.music.player.MusicPlayer

class SongActionCallback(
    val context: android.content.Context,
    val song: MusicSong,
    val stateHolder: MutableState<Boolean>,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // 收藏（actionId == 0）
            0 -> {
                stateHolder.value = false
                if (LoginGuard.ensureLoggedIn(context)) {
                    // A true result means the song was added to favourites; false means it was
                    // removed.
                    val added = FavoriteStore.toggleFavoriteSong(context, song)
                    SplashToast.showToast(context, if (added) "已收藏" else "已取消收藏")
                }
                return
            }
            // 加入下一首播放
            1 -> {
                stateHolder.value = false
                if (LoginGuard.ensureLoggedIn(context)) {
                    // Before editing the queue, this reloads mode, quality, speed, auto-next,
                    // silence skipping and the EQ preset from stored preferences. It then
                    // reapplies speed, silence skipping and the preset, so the player follows the
                    // saved settings.
                    MusicPlayer.appContext = context.applicationContext
                    
                    MusicPlayer.playMode.value = PlayerPreferences.getPlayMode(context)
                    MusicPlayer.playQuality = PlayerPreferences.getPlayQuality(context)
                    // This is the same file and play_speed key that PlaybackSpeedCallback writes;
                    // the defaults are speed 1, auto-next on and silence skipping off.
                    val prefs = context.applicationContext.getSharedPreferences("jialing_music", android.content.Context.MODE_PRIVATE)
                    MusicPlayer.playSpeed.value = prefs.getFloat("play_speed", 1f)
                    MusicPlayer.autoNext.value = prefs.getBoolean("auto_next", true)
                    MusicPlayer.skipSilence.value = prefs.getBoolean("skip_silence", false)
                    MusicPlayer.outputMode.value = PlayerPreferences.getEqPreset(context)
                    val player = MusicPlayer.player
                    if (player != null) {
                        player.setPlaybackParameters(PlaybackParameters(MusicPlayer.playSpeed.value))
                    }
                    if (player != null) {
                        MusicPlayer.applySkipSilence(player)
                    }
                    EqualizerHelper.applyPreset(MusicPlayer.outputMode.value)
                    
                    val currentQueue = MusicPlayer.getQueue()
                    
                    // A song already in the queue, matched by key(), is not inserted twice; the
                    // toast still reads as if it had been added.
                    if (currentQueue.any { it.key() == song.key() }) {
                        SplashToast.showToast(context, "已加入下一首播放")
                        return
                    }
                    
                    // The index is -1 when the playing song is not found in the queue.
                    val currentIndex = currentQueue.indexOfFirst { it.key() == MusicPlayer.getCurrentSong()?.key() }
                    // Example: queue [A, B, C] with B playing becomes [A, B, X, C]; with index -1,
                    // X is appended, giving [A, B, C, X].
                    val newQueue = if (currentIndex < 0) {
                        currentQueue + song
                    } else {
                        val mutableQueue = currentQueue.toMutableList()
                        mutableQueue.add(currentIndex + 1, song)
                        mutableQueue
                    }
                    
                    MusicPlayer.queue = newQueue
                    // Persists the changed queue after it is assigned.
                    MusicPlayer.saveSession()
                    SplashToast.showToast(context, "已加入下一首播放")
                }
                return
            }
            // 分享
            2 -> {
                stateHolder.value = false
                val shareText = "${song.title} - ${song.artist}"
                if (LoginGuard.ensureLoggedIn(context)) {
                    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(android.content.Intent.EXTRA_TEXT, shareText)
                        putExtra(android.content.Intent.EXTRA_SUBJECT, "分享")
                    }
                    context.startActivity(android.content.Intent.createChooser(intent, "分享到"))
                }
                return
            }
        }
        if (!LoginGuard.ensureLoggedIn(context)) return
        val nowFav = FavoriteStore.toggleFavoriteSong(context, song)
        // This point is reached only for ids other than 0, 1 and 2. Unlike action 0, stateHolder
        // here takes the new favourite state instead of being reset to false.
        stateHolder.value = nowFav
        SplashToast.showToast(context, if (nowFav) "已收藏" else "已取消收藏")
    }
}
