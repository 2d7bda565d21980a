/*
 * Supplies a value with no argument, picked by selector: mostly defaults and fresh objects, plus
 * actions on shared login and player state that hide the login prompt, step back in the queue,
 * skip ahead, and cancel the sleep timer. The player actions read and write MusicPlayer, so what
 * they do depends on its current queue, song and mode. Selector 20 never returns normally.
 */
package app.music.callbacks

import I.J_2

import androidx.compose.material3.D_2
import androidx.compose.material3.E_2
import androidx.compose.material3.H1_2
import androidx.compose.material3.H_2
import androidx.compose.material3.I1_2
import androidx.compose.material3.I_2
import androidx.compose.material3.l2_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.z
import androidx.compose.runtime.u_2

import com.jl.music.platform.data.LoginGuard
import com.jl.music.player.MusicPlayer

/**
 * 按 selector 分发的无参回调：提供默认值，或执行播放队列相关操作。
 */
class ActionSupplier(val selector: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (selector) {
            0 -> SavedStateHolder(0)
            1 -> null
            2 -> null
            3 -> null
            4 -> H_2.a_5
            5 -> I_2.a
            6 -> z.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, -1, 65535)
            7 -> true
            8 -> 1.0f
            9 -> true
            10 -> l0.f_2(48)
            11 -> false
            12 -> r0_2.a_2.a
            13 -> D_2.a
            14 -> E_2.a
            15 -> q1_2()
            16 -> I1_2(H1_2.a, H1_2.b, H1_2.c, H1_2.d, H1_2.f)
            17 -> l0.f_2(0)
            18 -> J_2.a
            19 -> l2_2(0)
            20 -> {
                androidx.compose.runtime.o_2.d("Unexpected call to default provider")
                // o_2.d gets the message and a c3.a_2 is thrown right after, so this provider
                // cannot give back a value.
                throw c3.a_2()
            }
            21 -> okhttp3.r_2()
            22 -> null
            23 -> u_2.h(0)
            24 -> {
                LoginGuard.showLoginPrompt.value = false
                Unit
            }
            25 -> u_2.h(0)
            26 -> {
                // 随机模式下随机播放，否则切到队列中的上一首
                val queue = MusicPlayer.getQueue()
                val ctx = MusicPlayer.playContext
                // Nothing happens without a play context, a passing login check and a non-empty
                // queue; the login check runs only when a context exists.
                if (ctx != null && LoginGuard.ensureLoggedIn(ctx) && queue.isNotEmpty()) {
                    if (MusicPlayer.getPlayMode() == "shuffle") {
                        MusicPlayer.playRandom(ctx, queue)
                    } else {
                        // Songs are matched by key(), so with no current song, or one not in the
                        // queue, cur is -1 and nothing plays; a single-song queue also does
                        // nothing.
                        val cur = queue.indexOfFirst { item -> item.key() == MusicPlayer.getCurrentSong()?.key() }
                        if (cur >= 0 && queue.size > 1) {
                            // Adding the size before the modulo wraps the first song to the last:
                            // cur 0 in a five-song queue gives (0 - 1 + 5) % 5 = 4.
                            MusicPlayer.playFrom(ctx, queue[(cur - 1 + queue.size) % queue.size], queue, 0L)
                        }
                    }
                }
                Unit
            }
            27 -> {
                MusicPlayer.playNext()
                Unit
            }
            28 -> {
                // The job is cancelled and cleared before the notice goes to setError, so a later
                // check finds no timer running.
                MusicPlayer.sleepTimerJob?.cancel()
                MusicPlayer.sleepTimerJob = null
                MusicPlayer.setError("已取消定时关闭")
                Unit
            }
            else -> u_2.k("")
        }
    }
}
