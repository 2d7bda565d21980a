/*
 * Maps a list index to that item's content type by applying itemContentType.
 */
package com.jl.music.library.ui

class ContentTypeLambda3(val items: List<*>) : (Int) -> Any? {
    val contentType: (Any?) -> Any? = itemContentType

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
