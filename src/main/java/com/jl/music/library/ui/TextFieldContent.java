/*
 * Holds the arguments of a HomeSections.SectionHeader call and repeats it whenever invoked with a
 * composer, so the header can be composed again with the same id, modifier, icon, tint, second
 * string and callback.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final Function0 onClick;
    public final ImageVector icon;
    public final int changed;
    public final String circleIconTint;
    public final String id;
    public final Modifier modifier;
    public final long tint;

    /**
     * The parameter named str2 is the ImageVector and str4 the second string; they are stored as
     * icon and circleIconTint.
     */
    public TextFieldContent(String str, Modifier modifier, ImageVector str2, long j, String str4, Function0 function0, int i) {
        this.id = str;
        this.modifier = modifier;
        this.icon = str2;
        this.tint = j;
        this.circleIconTint = str4;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are the stored changed value with bit 0 forced on, e.g. 8 becomes 9.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.id;
        String str2 = this.circleIconTint;
        Function0 function0 = this.onClick;
        HomeSections.SectionHeader(str, this.modifier, this.icon, this.tint, str2, function0, composer, p);
        return Unit.INSTANCE;
    }
}
