/*
 * Reports whether a lazy grid is close enough to its end to fetch more, reading listState afresh
 * on each call to a.
 */
package com.jl.music.library.ui;

public final class LoadMoreChecker implements H4.a_2 {

    public final int kind;
    public final androidx.compose.foundation.lazy.grid.S_2 listState;

    public LoadMoreChecker(androidx.compose.foundation.lazy.grid.S_2 listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    /** True once the last visible item is within four items of the end of the grid. */
    @Override
    public final Object a() {
        // Both branches run the same test, so kind does not affect the result.
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.grid.S_2 state = this.listState;
                    androidx.compose.foundation.lazy.grid.n_2 lastVisible = kotlin.collections.w_2.X(state.g().k());
                    // Example: with state.g().g() at 20 the bar is 16, so index 15 gives false and
                    // 16 gives true; with no last visible item the index is -1, which passes only
                    // when g() is 3 or less.
                    return (lastVisible != null ? lastVisible.getIndex() : -1) >= state.g().g() - 4;
                }
            default:
                {
                    androidx.compose.foundation.lazy.grid.S_2 state = this.listState;
                    androidx.compose.foundation.lazy.grid.n_2 lastVisible = kotlin.collections.w_2.X(state.g().k());
                    return (lastVisible != null ? lastVisible.getIndex() : -1) >= state.g().g() - 4;
                }
        }
    }
}
