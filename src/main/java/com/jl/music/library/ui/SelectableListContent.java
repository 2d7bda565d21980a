/*
 * Replays a SongScreens.b call with a selected index, an enabled flag, two callbacks, a
 * SelectionState and an item list captured at construction. The call runs against the composer
 * passed in, and the changed argument it receives goes unused.
 */
package com.jl.music.library.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {
    public final Function0 onDismiss;
    public final boolean enabled;
    public final List items;
    public final Function0 onSelect;
    public final SelectionState listState;
    public final int changedBits;
    public final int selectedIndex;

    public SelectableListContent(int selectedIndex, boolean enabled, Function0 onSelect, SelectionState listState, List items, Function0 onDismiss, int changedBits) {
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.listState = listState;
        this.items = items;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // changedBits | 1 guarantees an odd value before u_2.p, so 0 becomes 1 and 3 stays 3.
        SongScreens.b(selectedIndex, enabled, onSelect, listState, items, onDismiss, (androidx.compose.runtime.i_2) rawComposer, androidx.compose.runtime.u_2.p(changedBits | 1));
        return Unit.INSTANCE;
    }
}
