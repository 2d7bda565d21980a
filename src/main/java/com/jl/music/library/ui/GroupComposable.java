package com.jl.music.library.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupComposable implements Function2 {
    /**
     * Pairs of values map to the same section; kind 4 draws ArtistSection exactly as kind 3 does.
     */
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onAction;
    /**
     * Bit 0 is set before the value goes through u_2.p: 0 becomes 1 and 8 becomes 9, while odd
     * values pass in unchanged.
     */
    public final int changedFlags;

    public GroupComposable(List items, Function1 onSelect, Function0 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The cast throws ClassCastException if the first argument is not an i_2.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.RecentPlaySection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.PlaylistSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.PlaylistSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.ArtistSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.ArtistSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.BoardSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.BoardSection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind not in 0–6, such as -1 or 9, falls back to RecentPlaySection, just as kind
            // 0 does.
            default: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                HomeSections.RecentPlaySection(items, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
