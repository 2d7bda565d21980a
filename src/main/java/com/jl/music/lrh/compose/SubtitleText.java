/*
 * Draws its text through f2_2.b with a d0_2.g(20, 14) modifier, the text style from field k of the
 * value at m2_2.a, and h(3). When the flags passed to j give (flags & 3) == 2 and composer.t() is
 * true, it calls composer.w() instead and draws nothing.
 */
package com.jl.music.lrh.compose;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.f2_2;
import androidx.compose.material3.l2_2;
import androidx.compose.material3.m2_2;
import androidx.compose.ui.text.K_2;

public final class SubtitleText implements H4.p {
    public final String text;

    public SubtitleText(String text) {
        this.text = text;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            K_2 textStyle = ((l2_2) composer.x(m2_2.a)).k;
            f2_2.b(text, d0_2.g(androidx.compose.ui.i_2.a_2.p, 20, 14), 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.h(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130044);
        }
        return w4.s_2.a;
    }
}
