/*
 * Stores the arguments of one of two composable calls and repeats that call each time j runs. The
 * float, modifier and content constructor sets mode 0, which calls BoxColumnLayout; the two-string
 * constructor sets mode 1, which calls AvatarImage. The modifier and content fields are typed
 * Object because mode 1 keeps its two strings in them.
 */
package com.jl.music.lrh.compose;

import com.jl.music.library.ui.AvatarComposables;

public final class SplashBackground implements H4.p {
    public final int mode;
    public final float size;
    public final Object modifier;
    public final Object content;
    public final int changed;

    public SplashBackground(float size, androidx.compose.ui.i_2 modifier, P.e_2 content, int changed) {
        this.mode = 0;
        this.size = size;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Throws NullPointerException if the second argument is null; its value is
                // otherwise unused, as with intValue in the other branch.
                num.getClass();
                BoxColumnLayoutKt.BoxColumnLayout(size, (androidx.compose.ui.i_2) modifier, (P.e_2) content, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                num.intValue();
                AvatarComposables.AvatarImage((String) modifier, (String) content, size, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }

    public SplashBackground(String firstText, String secondText, float size, int changed) {
        this.mode = 1;
        this.modifier = firstText;
        this.content = secondText;
        this.size = size;
        this.changed = changed;
    }
}
