package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardComposable implements Function2 {
    public final String label;
    public final String releaseDate;
    public final float size;
    public final androidx.compose.ui.i_2 modifier;
    public final int key1;

    public ForwardComposable(String label, String releaseDate, float size, androidx.compose.ui.i_2 modifier,
                             int i) {
        this.label = label;
        this.releaseDate = releaseDate;
        this.size = size;
        this.modifier = modifier;
        this.key1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the call to u_2.p, so a key1 of 6 is passed as 7, while 7
        // stays 7.
        int flags = androidx.compose.runtime.u_2.p(key1 | 1);
        float size = this.size;
        androidx.compose.ui.i_2 modifier = this.modifier;
        // The second invoke argument's value is never forwarded; only flags derived from key1
        // reach HomeSection.
        HomeSections.HomeSection(label, releaseDate, size, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
