/*
 * Gives each index a content type and still reads the item, so a bad index throws.
 */
package com.jl.music.library.ui

/** 列表项内容类型：只按下标取项，类型恒为 null。 */
class LazyItemTypeMapper(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
