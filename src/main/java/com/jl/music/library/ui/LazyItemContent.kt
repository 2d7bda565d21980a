package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import kotlin.jvm.functions.Function4

class LazyItemContent(
    private val items: List<MusicSong>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 0x02 and 0x04 of changed are both zero, one of them is set here, as 4 or 2.
        if ((changed and 6) == 0) {
            flags = changed or if (composer.K(lazyItem)) 4 else 2
        }
        // When bits 0x10 and 0x20 are both zero, one of them is set here, as 32 or 16.
        if ((changed and 0x30) == 0) {
            flags = flags or if (composer.j(index)) 32 else 16
        }
        // The mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and it equals 146 (0x92) only when
        // the first three are set and 0x01 is clear.
        if (composer.D(flags and 1, (flags and 0x93) != 146)) {
            val song = items[index]
            composer.L(1898109743)
            // Ranks are one-based, so index 0 shows as 1.
            val rank = index + 1
            // Songs are matched by key, so a different object for the same song still shows as
            // active, and a null currentSong marks none.
            val active = MusicPlayer.currentSong?.key == song.key
            composer.L(1723803063)
            // The remembered click handler is rebuilt only when the index changed
            val invalidKey =
                ((((flags and 0x70) xor 0x30) > 32 && composer.j(index)) || (flags and 0x30) == 32)
            var onClick = composer.h()
            if (invalidKey || onClick === Composer.Empty) {
                onClick = PlaySongAction(index)
                composer.F(onClick)
            }
            composer.E()
            SongListItem(
                song = song,
                onClick = onClick as () -> Unit,
                rank = rank,
                active = active,
                content = composableLambda(-161863294, ComposeContentLambda(0, song), composer),
            )
            composer.E()
        } else {
            composer.w()
        }
    }
}
