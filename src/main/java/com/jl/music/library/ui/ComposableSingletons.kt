/*
 * Holds two content objects, each wrapped once through P.e_2 with its own fixed key and false.
 */
package com.jl.music.library.ui

/**
 * 不捕获外部状态的可组合内容，只创建一次
 */
object ComposableSingletons {
    @JvmField
    val backButton = P.e_2(2119155845, false, BackButtonContent)

    @JvmField
    val trailingIcon = P.e_2(1841805616, false, TrailingIconContent)
}
