package com.jl.music.library.ui

// Maps a list index to the key of the item at that index.
class LazyItemKeyMapper(val key: (Any?) -> Any?, val items: List<*>) : Function1<Int, Any?> {
  /**
   * The index must be within items, or this throws.
   */
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
