/*
 * Adapts the shared item content-type function into an index-based lambda for lazy lists.
 */
package com.jl.music.library.ui

class LazyContentTypeLambda(
    items: List<*>,
) : (Int) -> Any? {

    val contentType: (Any?) -> Any? = LazyListLambdas.contentType
    val items: List<*> = items

    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
