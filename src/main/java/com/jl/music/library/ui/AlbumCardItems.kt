/*
 * Draws one album card per lazy-list slot: invoke reads the Board at index from items and wraps
 * GroupItemContent(album) in a 240 dp Surface. The click lambda captures that slot's Board, so
 * onItemClick receives the album that was drawn. An index outside items throws from the list read.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.Board

class AlbumCardItems(
    val items: List<Board>,
    val onItemClick: (Board) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var param = changed
        // Bits 16 and 32 carry the index state. When the caller set neither,
        // composer.changed(index) adds 32 for a new index or 16 for an unchanged one.
        if (changed and 48 == 0) {
            param = changed or if (composer.changed(index)) 32 else 16
        }
        // Skip when nothing relevant changed since the last composition.
        if (param and 145 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val album = items[index]
            Surface(
                modifier = Modifier
                    .width(240.dp)
                    .N(preset = SpringPreset.CARD, onClick = { onItemClick(album) }),
                shape = MaterialTheme.shapes.d,
                color = MaterialTheme.colorScheme.F,
                tonalElevation = 1.dp,
                content = GroupItemContent(album),
            )
        }
    }
}
