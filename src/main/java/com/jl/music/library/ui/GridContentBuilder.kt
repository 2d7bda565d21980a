package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class GridContentBuilder(
    private val itemsState: MutableState<List<Any?>>,
    private val onItemClick: (Any?) -> Unit,
    private val context: Context,
    private val indexState: MutableIntState,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Kind 0 builds the playlist grid keyed "pl|source|id". Every other kind builds the artist
        // grid keyed "ar|source|artistId".
        when (kind) {
            0 -> {
                // The list is read once, so the count, keys and content all use the same snapshot.
                val items = itemsState.value
                scope.a(
                    items.size,
                    ItemKeyLambda(GridKeyMapper(0), items),
                    ContentTypeLambda2(items),
                    composableLambdaInstance(699646206, true, PlaylistItemContent(items, onItemClick, context, indexState)),
                )
            }

            else -> {
                val items = itemsState.value
                scope.a(
                    items.size,
                    ItemKeyLambda3(GridKeyMapper(2), items),
                    ContentTypeLambda4(items),
                    composableLambdaInstance(699646206, true, ChipGridItem(items, onItemClick, context, indexState)),
                )
            }
        }
    }
}
