/*
 * Shows its text through SplashTitle.showTitle with the modifier from d0_2.h(p, 24, 0.0f, 2),
 * unless (flags & 3) == 2 and composer.t() is true.
 */
package com.jl.music.lrh.compose;

import androidx.compose.foundation.layout.d0_2;

public final class TitleSubtitle implements H4.p {
    public final String text;

    public TitleSubtitle(String text) {
        this.text = text;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            androidx.compose.ui.i_2 paddedModifier = d0_2.h(androidx.compose.ui.i_2.a_2.p, 24, 0.0f, 2);
            // With changed 48, showTitle skips K(modifier) and checks only text: K true gives
            // dirty 52, so 52 & 19 = 16 and it draws.
            SplashTitle.showTitle(text, paddedModifier, composer, 48);
        }
        return w4.s_2.a;
    }
}
