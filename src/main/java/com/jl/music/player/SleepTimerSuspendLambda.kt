package com.jl.music.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The sleep timer's body: waits [minutes] and pauses playback. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SleepTimerSuspendLambda(minutes: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    delay(minutes * 60_000L)
    MusicPlayer.player?.pause()
    MusicPlayer.sleepTimerJob = null
}
