/*
 * Maps a list index to a lazy-list content type, which is always null.
 */
package com.jl.music.library.ui

internal class ContentTypeMapper(private val items: List<*>) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = { null }
    override fun invoke(index: Int): Any? = contentType(items[index])
}
