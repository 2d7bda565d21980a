package com.jl.music.library.ui

/**
 * Content-type lambda for lazy `items(count, contentType = ...)`: returns the content type of the item
 * at the given index.
 */
internal class ContentTypeLambda2<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Always null, so every item shares one content type for slot reuse.
     */
    private val contentType: (T) -> Any? = { null }

    override fun invoke(index: Int): Any? = contentType(items[index])
}
