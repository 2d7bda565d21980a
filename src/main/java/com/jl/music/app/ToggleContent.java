/*
 * Composable content that shows PlayerScreenKt.showPlayerScreen with a callback that sets the
 * visibility holder to false, which is StateSetterAction id 6.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.library.ui.PlayerScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final h0_2<Boolean> $visibleState;

    public ToggleContent(h0_2<Boolean> visibleState) {
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            composer.L(958655683);
            Object remembered = composer.h();
            // The callback is built and handed to composer.F only when composer.h() returns the
            // i_2.a_2.a marker; otherwise the existing object is passed on.
            if (remembered == i_2.a_2.a) {
                remembered = new StateSetterAction(this.$visibleState, 6);
                composer.F(remembered);
            }
            composer.E();
            PlayerScreenKt.showPlayerScreen(6, (Function0) remembered, composer, null);
        }
        return unit;
    }
}
