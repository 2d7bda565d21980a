/*
 * Draws one row of a lazy song list. The row is a Box layout node with 16dp horizontal padding
 * that holds a SongListItem. The row is marked current when the player's current song has the same
 * key(), and its click action comes from a remembered PlaySongAction. The caller's change flags,
 * together with composer checks, decide whether the row is recomposed or skipped.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import lambdas.ComposableLambdas

class SongItemContent(
    private val items: List<MusicSong>,
    private val onPlay: (List<MusicSong>, Int) -> Unit,
    private val songs: MutableState<List<MusicSong>>,
    private val context: Context,
    private val reload: MutableIntState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the item scope and index parameters
        var dirty = changed
        // When the lazyItem bits are zero, its state is unknown, so the composer is asked: 4 marks
        // it changed and 2 marks it the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        // Index uses the next bit field in the same way: 32 marks it changed and 16 marks it the
        // same.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping is allowed only when the masked flags equal 146, meaning both inputs are
        // flagged unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            val song = items[index]
            composer.startReplaceGroup(-389129491)
            val modifier = Modifier.padding(horizontal = 16.dp)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // Box layout node for the row
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Fails right away if the composer's applier is not an Applier, before a node is
            // started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
            val songCurrentSong = MusicPlayer.getCurrentSong()
            val isCurrent = songCurrentSong?.key() == song.key()
            composer.startReplaceGroup(1165407668)
            // The click action is rebuilt only when onPlay or song changes. Otherwise the same
            // instance is kept across recompositions.
            val zChanged = composer.changed(onPlay) or composer.changed(song)
            var objRememberedValue = composer.rememberedValue()
            if (zChanged || objRememberedValue == Composer.Empty) {
                objRememberedValue = PlaySongAction(1, onPlay, songs, song)
                composer.updateRememberedValue(objRememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = objRememberedValue as () -> Unit
            composer.endReplaceGroup()
            // The trailing slot is a remembered ScreenContentLambda that captures context, song
            // and reload.
            SongListItem(
                song,
                onClick,
                null,
                isCurrent,
                null,
                ComposableLambdas.rememberLambda(1687487125, ScreenContentLambda(context, song, reload, 2), composer),
                composer,
                196608,
                20,
            )
            // endNode closes the Box before endReplaceGroup, because end calls must mirror the
            // start calls in reverse order.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // If nothing changed, the group's previous output is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
