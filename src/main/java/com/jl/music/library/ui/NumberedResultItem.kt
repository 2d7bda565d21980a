/*
 * Renders one numbered search-result row. The song comes from items, and the row is marked current
 * when its id equals MusicPlayer.currentSong's id. The click action and the trailing button both
 * receive onPlay, the song and resultsState.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

class NumberedResultItem(
    val items: List<*>,
    val onPlay: (MusicSong, List<MusicSong>) -> Unit,
    val resultsState: MutableState<List<MusicSong>>
) : (androidx.compose.foundation.lazy.c_2, Int, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.c_2, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        if (composer.D(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if the item at index is not a MusicSong.
            val song = items[index] as MusicSong
            composer.L(-1035579018)
            // The number shown is one-based, so index 0 shows 1.
            val number = index + 1
            val currentSong = MusicPlayer.currentSong
            val isCurrent = currentSong?.id == song.id
            composer.L(-171948056)
            val clickChanged = composer.K(onPlay) or composer.K(song)
            var onClick = composer.h()
            // A new ListCallbackAction is built and stored only when clickChanged is true or the
            // cached value is Composer.a. Otherwise the cached action is reused.
            if (clickChanged || onClick === Composer.a) {
                onClick = ListCallbackAction(6, onPlay, resultsState, song)
                composer.F(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val click = onClick as () -> Unit
            composer.E()
            SongRow(
                song, click, number, isCurrent, null,
                P.f_2.b(1830980441, IconButtonComposable(onPlay, song, resultsState), composer),
                composer, 196608, 16
            )
            composer.E()
        } else {
            composer.w()
        }
    }
}
