/*
 * Returns NullFunction1.itemContentType applied to the item at index; a bad index throws.
 */
package com.jl.music.library.ui

class ItemContentTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullFunction1.itemContentType

    override fun invoke(index: Int): Any? = contentType(items[index])
}
