/*
 * Returns null for every index, though items[index] still throws when out of range.
 */
package com.jl.music.library.ui

class NullItemKeyLambda(val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
