/*
 * Composable content that shows AegisAccountScreenKt.AegisAccountScreen with a callback that sets
 * the visibility holder to false, which is StateSetterAction id 4.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.library.ui.AegisAccountScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanDialogContent implements Function2 {
    public final h0_2<Boolean> $visibleState;

    public BooleanDialogContent(h0_2<Boolean> visibleState) {
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            composer.L(958623972);
            Object remembered = composer.h();
            // A new callback is built and handed to composer.F only when composer.h() returns the
            // i_2.a_2.a marker; otherwise the existing object is passed to the screen.
            if (remembered == i_2.a_2.a) {
                remembered = new StateSetterAction(this.$visibleState, 4);
                composer.F(remembered);
            }
            composer.E();
            AegisAccountScreenKt.AegisAccountScreen(6, (Function0) remembered, composer, null);
        }
        return unit;
    }
}
