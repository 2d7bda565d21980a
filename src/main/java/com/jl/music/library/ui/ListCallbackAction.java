package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListCallbackAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MusicSong item;
    public final androidx.compose.runtime.h0_2 listState;

    /**
     * Parameters come in the order kind, onSelect, itemsState, item; ItemRowLambda passes its
     * arguments in this order.
     */
    public ListCallbackAction(int kind, Function2 onSelect, androidx.compose.runtime.h0_2 itemsState, MusicSong item) {
        this.kind = kind;
        this.callback = onSelect;
        this.item = item;
        this.listState = itemsState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // A ClassCastException is thrown here if listState holds a non-List value; a null
                // value is passed to callback as null.
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 1:
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 2:
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 3:
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 4:
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 5:
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            case 6:
                ArrayList arrayList = MusicSearchScreenKt.platforms;
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
            default:
                ArrayList arrayList2 = MusicSearchScreenKt.platforms;
                callback.invoke(item, (List) listState.getValue());
                return Unit.INSTANCE;
        }
    }
}
