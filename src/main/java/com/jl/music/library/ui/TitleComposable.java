package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleComposable implements Function2 {
    public final int kind;
    public final String text;
    public final boolean isDestructive;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The last parameter, classId, becomes kind, so 0 selects ActionButton and values such as 1 or
     * 2 select Chip.
     */
    public TitleComposable(String text, boolean isDestructive, Function0 onClick,
                           int i, int classId) {
        this.kind = classId;
        this.text = text;
        this.isDestructive = isDestructive;
        this.onClick = onClick;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // With changedFlags 2, u_2.p receives 3, because bit 0 is always set first.
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                AegisAccountScreenKt.ActionButton(text, isDestructive, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.u_2.p(changedFlags | 1);
                NowPlayingUi.Chip(text, isDestructive, onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
