/*
 * Returns NullFunction1.altItemContentType applied to the item at index; a bad index throws.
 */
package com.jl.music.library.ui

class ItemContentTypeAltLambda(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullFunction1.altItemContentType

    override fun invoke(index: Int): Any? = contentType(items[index])
}
