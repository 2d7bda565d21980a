/*
 * Draws the stored text in a style read through composer.x, with a modifier built from the values
 * 14 and 8.
 */
package com.jl.music.library.ui;

public final class TextLineComposable implements H4.p {
    public final String text;

    public TextLineComposable(String text) {
        this.text = text;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p1;
        // When the low two bits of p2 equal 2 and composer.t() returns true, only composer.w() is
        // called and no text is drawn.
        if ((((Number) p2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            // style is field n of the value composer.x returns for
            // androidx.compose.material3.m2_2.a.
            androidx.compose.ui.text.K_2 style = ((androidx.compose.material3.l2_2) composer.x(androidx.compose.material3.m2_2.a)).n;
            androidx.compose.material3.f2_2.b(this.text, androidx.compose.foundation.layout.d0_2.g(androidx.compose.ui.i_2.a_2.p, 14, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
        }
        return w4.s_2.a;
    }
}
