/*
 * Renders one row of the song list for a lazy list index. It takes the song at that index, checks
 * whether it is the player's current song and, when batch selection is on, whether it is selected,
 * then hands these to SongRows.songRow. The click handler is a SelectItemAction kept in the
 * composer's remembered slot. It is rebuilt only when the selection state, the song or onPlay
 * changes. A trailing row part built from ItemRowLambda is passed along with the song.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer

/** Item content of the song list: one song row per index. */
class GridItemContentLambda(
    private val items: List<MusicSong>,
    private val batch: SelectionState,
    private val onPlay: (MusicSong, List<MusicSong>) -> Unit,
    private val songsState: MutableState<List<MusicSong>>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        var indexFlag = 16
        // When the caller's flags carry no answer for the item scope, the composer is asked
        // instead: 4 marks the scope changed and 2 unchanged. The index gets 32 or 16 the same
        // way.
        if ((changed and 6) == 0) {
            dirty = changed or
                if (composer.changed(item)) {
                    4
                } else {
                    2
                }
        }
        if ((changed and 48) == 0) {
            if (composer.changed(index)) {
                indexFlag = 32
            }
            dirty = dirty or indexFlag
        }
        // Worked case: with the item unchanged (2), the index unchanged (16), bit 128 set in
        // changed and bit 1 clear, the masked value is 146. The body is then skipped. Any change
        // flag makes the value differ, and the row is drawn again.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            val song = items.get(index)
            composer.startReplaceGroup(42893773)
            val currentSong = MusicPlayer.currentSong
            val isCurrent = currentSong?.id == song.id
            // Null rather than false when batch mode is off, so "not in batch mode" stays distinct
            // from "not selected".
            val selected: Boolean? =
                if (batch.enabled) {
                    batch.selectedIds.contains(song.id)
                } else {
                    null
                }
            composer.startReplaceGroup(1391206)
            val clickChanged =
                composer.changed(batch) or
                    composer.changed(song) or
                    composer.changed(onPlay)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet. Otherwise the same handler instance
            // is reused until one of the three inputs changes.
            if (clickChanged || onClick === Composer.Empty) {
                onClick =
                    SelectItemAction(
                        batch,
                        song,
                        onPlay,
                        songsState,
                    )
                composer.updateRememberedValue(onClick)
            }
            val onClickFn = onClick as () -> Unit
            composer.endReplaceGroup()
            SongRows.songRow(
                song,
                onClickFn,
                null,
                isCurrent,
                selected,
                P.f_2.b(
                    -243586236,
                    ItemRowLambda(
                        0,
                        onPlay,
                        songsState,
                        song,
                    ),
                    composer,
                ),
                composer,
                196608,
                4,
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
