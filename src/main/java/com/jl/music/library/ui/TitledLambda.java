/*
 * Draws one of four screen parts when called, chosen by kind: a top bar with a back action, a song
 * header, a library list screen or a titled library screen. Each constructor fixes kind and
 * spreads its arguments over the five Object fields and two ints. invoke casts them back in the
 * order its target takes. Which int gets its lowest bit set through u_2.p differs by kind, so
 * changed and defaults play different roles from one kind to the next.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 gives the low bit to changed and passes defaults as is; title lands in second and the
     * back callback in first.
     */
    public TitledLambda(String title, String subtitle, Function0 back, androidx.compose.ui.i_2 modifier, Function2 actions, int id, int position) {
        this.kind = 0;
        this.second = title;
        this.fifth = subtitle;
        this.first = back;
        this.fourth = modifier;
        this.third = actions;
        this.changed = id;
        this.defaults = position;
    }

    /**
     * Kind 1 stores the int eyebrow in changed, which invoke passes to SongHeader as data, and
     * eventType in defaults, which gets the low bit.
     */
    public TitledLambda(String title, int eyebrow, String line1, String sub1, String sub2, String sub3, int eventType) {
        this.kind = 1;
        this.second = title;
        this.changed = eyebrow;
        this.fifth = line1;
        this.first = sub1;
        this.fourth = sub2;
        this.third = sub3;
        this.defaults = eventType;
    }

    /**
     * Kind 2 keeps two H4.l_2 values in second and fifth, and invoke passes second before fifth,
     * the reverse of the constructor order.
     */
    public TitledLambda(Function0 some, Function2 content, androidx.compose.ui.i_2 object, H4.l_2 other, H4.l_2 it, int thiz, int arraySize) {
        this.kind = 2;
        this.first = some;
        this.third = content;
        this.fourth = object;
        this.second = other;
        this.fifth = it;
        this.changed = thiz;
        this.defaults = arraySize;
    }

    /**
     * Kind 3 stores the P.e_2 value in fourth and treats changed and defaults as kind 0 does.
     */
    public TitledLambda(String p0, String p1, Function0 p2, Function2 p3, P.e_2 count, int typeface, int i2) {
        this.kind = 3;
        this.second = p0;
        this.fifth = p1;
        this.first = p2;
        this.third = p3;
        this.fourth = count;
        this.changed = typeface;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).getClass();
                int flags = androidx.compose.runtime.u_2.p(this.changed | 1);
                Function2 actions = (Function2) this.third;
                int defaults = this.defaults;
                SongComposablesKt.TopBarWithBack((String) this.second, (String) this.fifth, (Function0) this.first, (androidx.compose.ui.i_2) this.fourth, actions, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).intValue();
                int flags = androidx.compose.runtime.u_2.p(this.defaults | 1);
                SongScreens.SongHeader((String) this.second, this.changed, (String) this.fifth, (String) this.first, (String) this.fourth, (String) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).getClass();
                int flags = androidx.compose.runtime.u_2.p(this.defaults | 1);
                H4.l_2 fifth = (H4.l_2) this.fifth;
                int changed = this.changed;
                LibraryScreensKt.LibraryListScreen((Function0) this.first, (Function2) this.third, (androidx.compose.ui.i_2) this.fourth, (H4.l_2) this.second, fifth, changed, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here; only the fourth constructor sets such a
            // kind, 3.
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).getClass();
                int flags = androidx.compose.runtime.u_2.p(this.changed | 1);
                String title = (String) this.second;
                P.e_2 fourth = (P.e_2) this.fourth;
                int defaults = this.defaults;
                LibraryScreensKt.LibraryTitledScreen(title, (String) this.fifth, (Function0) this.first, (Function2) this.third, fourth, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
