/*
 * Keeps a string, a Function1 callback and change flags, and on each invocation with a composer
 * hands them to the composable picked by kind, so one class can restart any of those three
 * targets.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One restart body shared by three composables that take (String, Function1, composer, changed).
 * kind picks the target: 0 is AuthModeSwitch, 1 is FilterChips, and any other value is
 * EmptySearchContent.
 */
public final class ScreenContentWrapper implements Function2 {
    public final int background2;
    public final Function1 changed;
    public final String systemUiController;
    public final int kind;

    /**
     * Argument i is the stored change flags and i2 the selector; passing them swapped would run a
     * different target with the wrong flags.
     */
    public ScreenContentWrapper(String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.systemUiController = str;
        this.changed = function1;
        this.background2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch forces bit 0 on before updateChangedFlags, e.g. a stored 4 goes in as 5,
        // and negative kinds reach EmptySearchContent as well.
        switch (i) {
            case 0:
                int p = RecomposeScopeImplKt.updateChangedFlags(this.background2 | 1);
                AegisAccountScreenKt.AuthModeSwitch(this.systemUiController, this.changed, composer, p);
                return Unit.INSTANCE;
            case 1:
                int p2 = RecomposeScopeImplKt.updateChangedFlags(this.background2 | 1);
                ArtistPageLoader.FilterChips(this.systemUiController, this.changed, composer, p2);
                return Unit.INSTANCE;
            default:
                int p3 = RecomposeScopeImplKt.updateChangedFlags(this.background2 | 1);
                MusicSearchScreenKt.EmptySearchContent(this.systemUiController, this.changed, composer, p3);
                return Unit.INSTANCE;
        }
    }
}
