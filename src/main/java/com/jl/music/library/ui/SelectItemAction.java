package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectItemAction implements Function0 {
    public final androidx.compose.runtime.h0_2<List<MusicSong>> itemsState;
    public final SelectionState controller;
    public final MusicSong item;
    public final Function2<MusicSong, List<MusicSong>, Unit> onSelect;

    public SelectItemAction(SelectionState controller, MusicSong item,
                            Function2<? super MusicSong, ? super List<MusicSong>, Unit> onSelect,
                            androidx.compose.runtime.h0_2<List<MusicSong>> itemsState) {
        this.controller = controller;
        this.item = item;
        // The double cast narrows the wildcard type to the field's type. It is unchecked and
        // performs no runtime check on the type arguments.
        this.onSelect = (Function2<MusicSong, List<MusicSong>, Unit>) (Function2) onSelect;
        this.itemsState = itemsState;
    }

    @Override
    public Object invoke() {
        // The mode is read at click time, so a handler built before selection mode began still
        // toggles once it is on.
        if (controller.getSelectionMode()) {
            controller.toggleKey(item.getKey());
        } else {
            onSelect.invoke(item, itemsState.getValue());
        }
        return Unit.INSTANCE;
    }
}
