/*
 * Maps one argument to a result by selector: building a saved-state holder from a map, setting
 * semantics and layout values, filling in a keyframe configuration, escaping text for HTML and
 * JSON, turning a hex match into a character, and building "a|b" key strings for songs, artists,
 * playlists and boards. Several selectors return Unit without using the argument, and one returns
 * it unchanged. No state is shared across branches except the observer list that selector 16 reads
 * under a lock.
 */
package app.music.callbacks

import androidx.compose.animation.core.S_2
import androidx.compose.foundation.lazy.grid.P_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.node.u0_2
import androidx.compose.ui.semantics.B_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.z

import com.jl.music.platform.data.LrcChar
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.platform.data.Board

/**
 * 按 selector 分发的单参数映射回调。
 */
class ActionMapper(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> SavedStateHolder(p1 as Map<String, *>)
            1 -> p1
            2 -> {
                val scope = p1 as g0_2
                // The high 32 bits are taken as an integer and converted, not reinterpreted as
                // Float bits, then written as one value while the other is set to 0.
                val width = (scope.j0().a() shr 32).toInt().toFloat()
                scope.r1(androidx.compose.material3.l_2.b, width)
                scope.r1(androidx.compose.material3.l_2.a, 0.0f)
                Unit
            }
            3 -> {
                z.d(p1 as B_2, 1)
                Unit
            }
            4 -> {
                z.e(p1 as B_2)
                Unit
            }
            5 -> {
                z.e(p1 as B_2)
                Unit
            }
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> {
                val config = p1 as S_2.b_2
                // Value and time pairs are added in time order: each of 90, 180, 270 and 360
                // appears at two times 1200 apart, with 300 between pairs and the last at 6000,
                // the number set on a; only the first pair gets b set.
                config.a = 6000
                config.a(90.0f, 300).b = I.r_2.b
                config.a(90.0f, 1500)
                config.a(180.0f, 1800)
                config.a(180.0f, 3000)
                config.a(270.0f, 3300)
                config.a(270.0f, 4500)
                config.a(360.0f, 4800)
                config.a(360.0f, 6000)
                Unit
            }
            10 -> {
                (p1 as B_2).a(v_2.l_3, true)
                Unit
            }
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> {
                val node = p1 as u0_2
                (node as androidx.compose.material3.internal.p).D = false
                androidx.compose.ui.node.k_2.f(node).P()
                false
            }
            16 -> {
                // 在锁内依次通知所有已注册的观察者
                synchronized(androidx.compose.runtime.snapshots.n_2.c) {
                    // The lock is held for the whole loop, and the size is read once at the start,
                    // so observers added during the loop are not called.
                    val observers = androidx.compose.runtime.snapshots.n_2.i as List<*>
                    for (i in 0 until observers.size) {
                        (observers[i] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                Unit
            }
            17 -> Unit
            18 -> Unit
            19 -> p1 as coil.compose.d_2.a_2
            20 -> {
                val line = p1 as String
                "<p>${line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</p>"
            }
            21 -> (p1 as LrcChar).text
            // Element 1 of the match's list is parsed as base-16, so "41" yields "A"; text that
            // isn't hex throws NumberFormatException.
            22 -> ((p1 as kotlin.text.c_2).a().get(1) as String).toInt(16).toChar().toString()
            // Backslashes are doubled before quotes are escaped, so the backslash added before a
            // quote isn't doubled again: a"b gives {"id":"a\"b"}.
            23 -> "{\"id\":\"${(p1 as String).replace("\\", "\\\\").replace("\"", "\\\"")}\"}"
            // Joining the source with the id keeps equal ids from different sources distinct.
            24 -> ((p1 as MusicSong).source + "|" + p1.id)
            25 -> ((p1 as MusicArtist).source + "|" + p1.artistId)
            26 -> {
                val it = p1 as androidx.compose.foundation.lazy.grid.v_2
                val index = P_2.a(it.a())
                androidx.compose.foundation.lazy.grid.c_2(index)
            }
            27 -> ((p1 as OnlinePlaylist).name + "|" + p1.id)
            28 -> {
                val it = p1 as androidx.compose.foundation.lazy.grid.v_2
                val index = P_2.a(it.a())
                androidx.compose.foundation.lazy.grid.c_2(index)
            }
            else -> ((p1 as Board).name + "|" + p1.id)
        }
    }
}
