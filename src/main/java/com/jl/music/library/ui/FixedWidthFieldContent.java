/*
 * Acts as a composable body that forwards the captured label and value to AvatarComposables.a with
 * a fixed width of 240, under the same low-bits skip test the label contents use.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FixedWidthFieldContent implements Function2 {
    public final String value;
    public final String label;

    public FixedWidthFieldContent(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        if ((((Number) changed).intValue() & 3) != 2 || !composer.t()) {
            AvatarComposables.a(label, value, 240f, composer, 384);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
