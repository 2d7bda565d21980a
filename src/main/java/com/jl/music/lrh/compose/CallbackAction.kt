/*
 * Wraps a stored minutes value as a no-argument callback. Kinds 0 to 2 pass minutes to an (Int) ->
 * Unit payload, and any other kind treats payload as a Context and restarts the sleep timer; a
 * payload of the wrong type fails at the cast.
 */
package com.jl.music.lrh.compose

import android.content.Context
import com.jl.music.player.MusicPlayer
import com.jl.music.player.SleepTimerSuspendLambda
import kotlinx.coroutines.launch

class CallbackAction(
    val minutes: Int,
    val kind: Int,
    val payload: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (payload as (Int) -> Unit)(minutes)
            1 -> (payload as (Int) -> Unit)(minutes)
            2 -> (payload as (Int) -> Unit)(minutes)
            else -> {
                val context = payload as Context
                // restart the sleep timer with the new duration
                MusicPlayer.sleepTimerJob?.cancel()
                // The new job replaces the stored reference, so the next restart cancels this one.
                MusicPlayer.sleepTimerJob = MusicPlayer.scope.launch(block = SleepTimerSuspendLambda(minutes, null))
                MusicPlayer.setError("已设置 $minutes 分钟后自动暂停")
            }
        }
    }
}
