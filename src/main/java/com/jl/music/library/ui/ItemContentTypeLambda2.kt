/*
 * Maps a list index to the content type NullFunction1.contentType gives for the item there.
 */
package com.jl.music.library.ui

class ItemContentTypeLambda2(
    private val items: List<Any>,
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullFunction1.contentType

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
