/*
 * Builds callbacks that either wrap a clicked item in a listener object or fill a lazy list. The
 * int mode picks the case. Modes 0 to 8 cast the argument to one item type and pass a new wrapper,
 * holding the item and the shared valueState, to the delegate. Mode 9 reads the list in valueState
 * and emits one row per element, and each row receives the same delegate.
 */
package com.jl.music.app

import R.ActionRunner
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.Playlist
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.library.ui.BoardListItemContent
import com.jl.music.library.ui.ItemContentTypeLambda2
import com.jl.music.library.ui.LazyItemKeyMapper4
import app.music.callbacks.ActionMapper

/**
 * One class serves every case, and mode alone picks the branch, so mode and argument type must
 * match or the cast throws ClassCastException.
 */
internal class ListContentCallback(
    @Suppress("UNCHECKED_CAST") private val delegate: Function1<Any, Unit>,
    private val valueState: MutableState<*>,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * This constructor always fixes mode at 9, the list-building case.
     */
    constructor(valueState: MutableState<*>, delegate: Function1<Any, Unit>) : this(delegate, valueState, 9)

    /**
     * mode 0..8：把条目包装成对应的动作交给 delegate；
     * mode 9：LazyColumn 的内容，按 valueState 当前的列表生成条目。
     */
    override fun invoke(arg: Any?) {
        // Modes pair each item type with a wrapper and an int flag: 0 and 3 give AttachListener
        // with 0 and 1, 1, 4 and 6 give ClearListener with 0, 1 and 2, 2, 5 and 7 give
        // ArtistListener with 0, 1 and 2, and 8 gives ActionRunner with 3.
        when (mode) {
            0 -> {
                val obj = arg as Board
                delegate(AttachListener(obj, valueState, 0))
            }
            1 -> {
                val obj = arg as OnlinePlaylist
                delegate(ClearListener(obj, valueState, 0))
            }
            2 -> {
                val obj = arg as MusicArtist
                delegate(ArtistListener(obj, valueState, 0))
            }
            3 -> {
                val obj = arg as Board
                delegate(AttachListener(obj, valueState, 1))
            }
            4 -> {
                val obj = arg as OnlinePlaylist
                delegate(ClearListener(obj, valueState, 1))
            }
            5 -> {
                val obj = arg as MusicArtist
                delegate(ArtistListener(obj, valueState, 1))
            }
            6 -> {
                val obj = arg as OnlinePlaylist
                delegate(ClearListener(obj, valueState, 2))
            }
            7 -> {
                val obj = arg as MusicArtist
                delegate(ArtistListener(obj, valueState, 2))
            }
            8 -> {
                val obj = arg as Playlist
                delegate(ActionRunner(3, obj, valueState))
            }
            else -> {
                // mode 9：LazyColumn 内容
                val lazyScope = arg as LazyListScope
                // This is an unchecked cast, so valueState must hold a List when mode is 9, or the
                // cast fails here.
                val value = valueState.value as List<Any?>
                val keys = LazyItemKeyMapper4(
                    ActionMapper(29),
                    value
                )
                // The item count equals the list size, so an empty list adds no rows. Each row
                // gets the whole list plus its index and looks up its own element.
                lazyScope.items(
                    count = value.size,
                    key = keys,
                    contentType = ItemContentTypeLambda2(value)
                ) { index ->
                    BoardListItemContent(value, delegate, index)
                }
            }
        }
    }
}
