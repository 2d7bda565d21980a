/*
 * Acts as a composable body that shows the captured text in the captured colour through f2_2.b.
 * Both branches use the same padding modifier and the style field read via composer.x.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelText implements Function2 {
    public final long color;
    public final String text;

    public LabelText(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        // Drawing is skipped in favour of composer.w() only when changed & 3 equals 2 and
        // composer.t() is true; for example, changed 0 or 1 always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.t()) {
            // Blank text falls back to a placeholder label
            if (kotlin.text.r_2.g0(text)) {
                // Apart from the first argument, this call is identical to the one in the else
                // branch, so any change to padding, colour or style has to be made in both places.
                androidx.compose.material3.f2_2.b("未知", androidx.compose.foundation.layout.d0_2.g(androidx.compose.ui.i_2.a_2.p, 8, 3), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.material3.l2_2) composer.x(androidx.compose.material3.m2_2.a)).o, composer, 48, 0, 131064);
            } else {
                String str = text;
                androidx.compose.material3.f2_2.b(str, androidx.compose.foundation.layout.d0_2.g(androidx.compose.ui.i_2.a_2.p, 8, 3), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.material3.l2_2) composer.x(androidx.compose.material3.m2_2.a)).o, composer, 48, 0, 131064);
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
