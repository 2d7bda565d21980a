/*
 * Holds the arguments of a HomeSections.CoverImage call and repeats that call whenever it is
 * invoked with a composer, so the cover can be composed again with the same id, number, float,
 * shape and modifier.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContentWrapper implements Function2 {
    public final int background1;
    public final int background2;
    public final float dominantForOrb;
    public final String id;
    public final Modifier modifier;
    public final int orbAccent1;
    public final androidx.compose.ui.graphics.X_2 shapeSec;

    public FieldContentWrapper(String str, int i, float f, androidx.compose.ui.graphics.X_2 shape, Modifier modifier, int i2, int i3) {
        this.id = str;
        this.orbAccent1 = i;
        this.dominantForOrb = f;
        this.shapeSec = shape;
        this.modifier = modifier;
        this.background1 = i2;
        this.background2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from background1 with bit 0 forced on, e.g. 2 becomes 3; background2 is not
        // mixed in and goes through unchanged as the last argument.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.background1 | 1);
        Modifier modifier = this.modifier;
        int i = this.background2;
        HomeSections.CoverImage(this.id, this.orbAccent1, this.dominantForOrb, this.shapeSec, modifier, composer, p, i);
        return Unit.INSTANCE;
    }
}
