package com.jl.music.library.ui

import app.music.callbacks.ActionMapper

/**
 * Turns an index into a key by applying the ActionMapper to that list item; out-of-range indexes
 * throw IndexOutOfBoundsException.
 */
class LazyItemKeyMapper4(
    key: ActionMapper,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    private val key: Function1<Any?, Any?> = key

    override fun invoke(index: Int): Any? = key(items[index])
}
