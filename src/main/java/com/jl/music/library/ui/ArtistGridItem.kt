/*
 * Draws one artist cell of a lazy grid. It folds bits for the scope and index into the flags and
 * lets the composer decide whether the body runs. When it does, it shows the artist at that index
 * through ArtistItem, with a click callback that is rebuilt only when the handler or the artist
 * changes, or when none is stored yet.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.jl.music.platform.data.MusicArtist

class ArtistGridItem(
    private val items: List<MusicArtist>,
    private val onOpenArtist: (MusicArtist) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, flags: Int) {
        var _flags = flags
        // Bits 2 and 4 stand for the scope and bits 16 and 32 for the index. They are added only
        // when the caller left those bits at zero.
        if ((flags and 6) == 0) {
            _flags = _flags or if (composer.K(scope)) 4 else 2
        }
        if ((flags and 48) == 0) {
            _flags = _flags or if (composer.j(index)) 32 else 16
        }
        // 147 covers bits 1, 2, 16 and 128. For example, scope bit 2 plus index bit 16 gives 18,
        // and 18 and 147 is 18, not 146, so the second argument is true.
        if (composer.D(_flags and 1, (_flags and 147) != 146)) {
            val item = items[index]
            composer.L(-1071961068)
            composer.L(381063908)
            val changed = composer.K(onOpenArtist) or composer.K(item)
            var it1 = composer.h()
            // Reuse the remembered click callback unless its inputs changed
            if (changed || it1 === Composer.Empty) {
                val it2: () -> Unit = ItemCallbackAction(onOpenArtist, item, 0)
                composer.F(it2)
                it1 = it2
            }
            composer.E()
            ArtistItem(
                item,
                it1 as () -> Unit,
                composer,
                0,
            )
            composer.E()
        } else {
            composer.w()
        }
    }
}
