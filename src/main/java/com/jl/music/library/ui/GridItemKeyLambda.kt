package com.jl.music.library.ui

/** Key lambda for lazy items: the key of the item at the given index. */
class GridItemKeyLambda(
    private val keyMapper: GridKeyMapper,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The key comes from the item, so it follows the item when the list reorders. index must be
     * within items.
     */
    override fun invoke(index: Int): Any? = keyMapper.invoke(items[index])
}
