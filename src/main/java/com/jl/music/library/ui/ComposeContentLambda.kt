package com.jl.music.library.ui

import androidx.compose.material3.S_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.l2_2
import androidx.compose.material3.m2_2
import androidx.compose.material3.y_2
import androidx.compose.material3.z
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jl.music.app.StateAction
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** 按 kind 渲染的 Compose 内容：0 为当前播放标记，1 为输入非空时的图标按钮，其余为纯文本。 */
class ComposeContentLambda(val kind: Int, val content: Any) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // content must match kind: MusicSong for 0, MutableState<String> for 1, String otherwise,
        // or the cast throws.
        when (kind) {
            0 -> {
                // Low bits equal to 2 while the composer is skipping mean nothing changed, so the
                // group is skipped.
                if ((p2 and 3) != 2 || !p1.skipping) {
                    // Shown only when the current song's key matches this item; with no current
                    // song nothing is shown.
                    if (MusicPlayer.getCurrentSong()?.key() == (content as MusicSong).key()) {
                        val style = (p1.x(m2_2.a) as l2_2).o
                        f2_2.b("播放中", null, (p1.x(z.a) as y_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, p1, 6, 0, 131066)
                    }
                } else p1.skipToGroupEnd()
            }
            1 -> {
                if ((p2 and 3) != 2 || !p1.skipping) {
                    val query = content as MutableState<String>
                    // Clear button appears only while the query has text.
                    if (query.value.length > 0) {
                        p1.L(-622205346)
                        val changed = p1.K(query)
                        var onClick = p1.h()
                        // StateAction is rebuilt only when query changed or nothing is stored yet.
                        if (changed || onClick == Composer.Empty) {
                            onClick = StateAction(query, 27)
                            p1.F(onClick)
                        }
                        p1.E()
                        S_2.a(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            null,
                            PlayerScreenComposables.clearButtonContent,
                            p1,
                            1572864,
                            62
                        )
                    }
                } else p1.skipToGroupEnd()
            }
            else -> {
                if ((p2 and 3) != 2 || !p1.skipping)
                    f2_2.b(content as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 262142)
                else p1.skipToGroupEnd()
            }
        }
    }
}
