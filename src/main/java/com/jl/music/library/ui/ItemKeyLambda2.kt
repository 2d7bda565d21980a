/*
 * Maps a list position to the key computed from that position's item.
 */
package com.jl.music.library.ui

class ItemKeyLambda2(
    private val key: GridKeyMapper,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
