/*
 * Returns the content type that NullFunction1.FN1 gives for the item at an index, which must be
 * within items' bounds.
 */
package com.jl.music.library.ui

class ItemContentTypeLookup(private val items: List<*>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullFunction1.FN1

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
