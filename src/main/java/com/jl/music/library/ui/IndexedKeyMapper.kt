/*
 * Turns a list index into a key by passing that item to the key function; an index out of range
 * throws.
 */
package com.jl.music.library.ui

class IndexedKeyMapper(
    key: GridKeyMapper,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    private val key: Function1<Any?, Any?> = key

    override fun invoke(index: Int): Any? = key(items[index])
}
