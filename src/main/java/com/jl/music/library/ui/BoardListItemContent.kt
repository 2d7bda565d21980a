/*
 * Draws one board card for a lazy list index: it reads the board from items and shows BoardCard,
 * whose click calls onOpenBoard with that board. The click lambda is kept in the composer and
 * reused across recompositions.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.jl.music.platform.data.Board
import kotlin.jvm.functions.Function4

class BoardListItemContent(
    private val items: List<Board>,
    private val onOpenBoard: (Board) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        if ((changed and 6) == 0) {
            flags = changed or if (composer.K(lazyItem)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            flags = flags or if (composer.j(index)) 32 else 16
        }
        if (composer.D(flags and 1, (flags and 0x93) != 146)) {
            val board = items[index]
            composer.L(2053777783)
            composer.L(-72295290)
            val invalidKey = composer.K(onOpenBoard) or composer.m(board)
            var onClick = composer.h()
            // A new lambda capturing this board is built and stored with composer.F only when a
            // check on onOpenBoard or on the board is true, or when the stored value is still
            // Composer.Empty.
            if (invalidKey || onClick === Composer.Empty) {
                onClick = { onOpenBoard(board) }
                composer.F(onClick)
            }
            composer.E()
            BoardCard(album = board, onClick = onClick as () -> Unit)
            composer.E()
        } else {
            composer.w()
        }
    }
}
