/*
 * Turns an ActionMapper into an index-to-key function by applying it to items[index]; an
 * out-of-range index throws.
 */
package com.jl.music.library.ui

import app.music.callbacks.ActionMapper
import com.jl.music.platform.data.MusicSong

class LazyItemKeyMapper3(
    private val key: ActionMapper,
    private val items: List<MusicSong>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
