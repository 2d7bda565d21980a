package com.jl.music.library.ui

/** Content type lambda for lazy items: the content type of the item at the given index. */
class GridItemContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = ItemContentTypes.DEFAULT

    /**
     * Every item is mapped by the same DEFAULT function. index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
