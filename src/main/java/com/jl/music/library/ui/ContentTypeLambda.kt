/*
 * Maps a grid index to the content type of its item through CONTENT_TYPE_SONG.
 */
package com.jl.music.library.ui

class ContentTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = CONTENT_TYPE_SONG(items[it])
}
