/*
 * Adapts a GridKeyMapper into an index-based key function by applying it to items[index]; an
 * out-of-range index throws.
 */
package com.jl.music.library.ui

import com.jl.music.platform.data.MusicSong

class LazyIndexKeyMapper(
    private val key: GridKeyMapper,
    private val items: List<MusicSong>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
