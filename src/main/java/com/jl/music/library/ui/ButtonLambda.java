/*
 * Draws one of three composables when called, chosen by kind and fed from values stored at
 * construction. The fields first and second are plain Objects so that each kind can keep its own
 * argument types in them, and invoke casts them back.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Stores object in second and p1 in first. For kind 0, object becomes LoginTextField's first
     * String, and for kind 2 it becomes PlayHistoryScreen's Function0. The casts in invoke throw
     * ClassCastException if the stored types do not fit the kind.
     */
    public ButtonLambda(Object object, Object p1, androidx.compose.ui.i_2 p2, int p3, int p4, int i2) {
        this.kind = i2;
        this.second = object;
        this.first = p1;
        this.modifier = p2;
        this.changed = p3;
        this.defaults = p4;
    }

    /**
     * Always builds kind 1, with the Function0 in first and the String in second, in the order
     * PlayAllButton takes them.
     */
    public ButtonLambda(Function0 p0, String p1, androidx.compose.ui.i_2 p2, int p3, int p4) {
        this.kind = 1;
        this.first = p0;
        this.second = p1;
        this.modifier = p2;
        this.changed = p3;
        this.defaults = p4;
    }

    @Override
    public final Object invoke(Object obj, Object o) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Number) o).getClass();
                // changed goes through u_2.p with its lowest bit set, and kinds 0 and 1 then pass
                // defaults unchanged.
                int flags = androidx.compose.runtime.u_2.p(this.changed | 1);
                androidx.compose.ui.i_2 modifier = this.modifier;
                int defaults = this.defaults;
                SongComposablesKt.LoginTextField((String) this.second, (String) this.first, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Number) o).intValue();
                int flags = androidx.compose.runtime.u_2.p(this.changed | 1);
                androidx.compose.ui.i_2 modifier = this.modifier;
                int defaults = this.defaults;
                SongComposablesKt.PlayAllButton((Function0) this.first, (String) this.second, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Number) o).getClass();
                // Here the roles swap: defaults is the value given the low bit, while changed is
                // passed to PlayHistoryScreen as a plain int argument.
                int flags = androidx.compose.runtime.u_2.p(this.defaults | 1);
                androidx.compose.ui.i_2 modifier = this.modifier;
                int changed = this.changed;
                LibraryScreensKt.PlayHistoryScreen((Function0) this.second, (Function2) this.first, modifier, changed, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
