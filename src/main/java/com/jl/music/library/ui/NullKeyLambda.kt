/*
 * Always returns null, after reading items[index] so that an out-of-range index throws.
 */
package com.jl.music.library.ui

class NullKeyLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
