package com.jl.music.library.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairComposable implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onSecondaryClick;
    public final Function0 onMoreClick;
    public final int changedFlags;

    /**
     * Arguments come in the order list, onItemClick, onSecondaryClick, onMoreClick, flags, kind.
     * Swapping the two Function1 parameters still compiles but swaps the handlers passed to
     * NewReleaseSection.
     */
    public PairComposable(List list, Function1 onItemClick, Function1 onSecondaryClick, Function0 onMoreClick,
                          int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.onItemClick = onItemClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onMoreClick = onMoreClick;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                // With changedFlags 4, the value given to u_2.p is 5, because bit 0 is always set
                // before the call.
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.NewReleaseSection(items, onItemClick, onSecondaryClick, onMoreClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.NewReleaseSection(items, onItemClick, onSecondaryClick, onMoreClick, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
