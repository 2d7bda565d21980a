/*
 * Renders one cell of a lazy playlist grid: it picks items[index] and shows a PlaylistCard whose
 * click handler opens that playlist. The handler is remembered across recompositions.
 */
package com.jl.music.library.ui

import actions.ClickAction
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.jl.music.platform.data.Playlist

internal class MyPlaylistGridItem(
    val items: List<Playlist>,
    val onOpenPlaylist: (Playlist) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var realChanged = changed
        // The scope bits are computed here only when the caller left them unset: 4 if the scope
        // changed, otherwise 2. Index uses 32 and 16 in the same way.
        if ((changed and 6) == 0) {
            realChanged = realChanged or (if (composer.changed(lazyItemScope)) {
                4
            } else {
                2
            })
        }

        if ((changed and 48) == 0) {
            realChanged = realChanged or (if (composer.changed(index)) {
                32
            } else {
                16
            })
        }

        // Example: changed 0 with an unchanged scope and index gives 18, and 18 and 0x93 is 18,
        // not 146, so the body runs.
        if (composer.shouldExecute((realChanged and 0x93) != 146, realChanged and 1)) {
            // The index is used without a range check, so it must be below items.size.
            val playlist = this.items[index]
            composer.startReplaceGroup(-774606719)
            composer.startReplaceGroup(-440627885)
            val changedInstance = (composer.changed(this.onOpenPlaylist)
                    or composer.changedInstance(playlist))
            var rememberedValue = composer.rememberedValue()
            // A new ClickAction is built only when the callback or the playlist instance changes,
            // or when nothing is stored yet.
            if ((changedInstance) || rememberedValue == Composer.Empty) {
                rememberedValue = ClickAction(13, this.onOpenPlaylist, playlist)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedValue as (() -> Unit)
            composer.endReplaceGroup()
            PlaylistCard(playlist, onClick, composer, 0)
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
        return
    }
}
