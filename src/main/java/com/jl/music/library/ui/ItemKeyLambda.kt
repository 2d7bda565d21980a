package com.jl.music.library.ui

/**
 * Key lambda for lazy `items(count, key = ...)`: returns the key of the item at the given index.
 */
@Suppress("UNCHECKED_CAST")
internal class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Index must lie in 0 until items.size; otherwise the list access throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
