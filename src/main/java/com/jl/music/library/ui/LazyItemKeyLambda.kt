/*
 * Maps a list index to a key by applying the GridKeyMapper to that item.
 */
package com.jl.music.library.ui

class LazyItemKeyLambda(
    key: GridKeyMapper,
    items: List<*>,
) : (Int) -> Any? {

    val key: (Any?) -> Any? = key
    val items: List<*> = items

    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
