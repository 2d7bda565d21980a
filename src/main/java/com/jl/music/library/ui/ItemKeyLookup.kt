/*
 * Maps a list position to the key computed from the item there.
 */
package com.jl.music.library.ui

class ItemKeyLookup(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
