/*
 * Fills a lazy row with one item per entry of items and picks the renderer by mode: 0 uses
 * SongCoverItems, 1 uses ArtistCardItems and any other value uses AlbumCardItems. Each renderer
 * gets the same items and itemContent. All three branches pass the item count, no key function and
 * the same content type, so only the renderer differs.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.LazyListScope

/** LazyRow content: one item per entry of [items], drawn by the card kind chosen by [mode]. */
class LazyRowSectionContent(
    val items: List<Any?>,
    val itemContent: (Any?) -> Any?,
    val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> run {
                val mutableList = scope
                val size = items.size
                val dslScope = P.e_2(-1240863984, true, SongCoverItems(items, itemContent))
                // With a null key, items are identified by position, so item state follows the
                // index rather than the entry.
                mutableList.items(
                    size,
                    null,
                    androidx.compose.foundation.lazy.F_2.p,
                    dslScope,
                )
            }
            1 -> run {
                val mutableList = scope
                val size = items.size
                val dslScope = P.e_2(1328317992, true, ArtistCardItems(items, itemContent))
                mutableList.items(
                    size,
                    null,
                    androidx.compose.foundation.lazy.F_2.p,
                    dslScope,
                )
            }
            else -> run {
                val mutableList = scope
                val size = items.size
                val dslScope = P.e_2(563180749, true, AlbumCardItems(items, itemContent))
                mutableList.items(
                    size,
                    null,
                    androidx.compose.foundation.lazy.F_2.p,
                    dslScope,
                )
            }
        }
    }
}
