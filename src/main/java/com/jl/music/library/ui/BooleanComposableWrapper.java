/*
 * Stores the arguments of a LoginGatePrompt call and replays that call each time Compose invokes
 * it with a composer, so the prompt can be composed again with the same flag, callbacks and change
 * flags.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanComposableWrapper implements Function2 {
    public final int kind;
    public final int changed;
    public final Function0 onClick;
    public final Function0 onSwitchClick;
    public final boolean showError;

    public BooleanComposableWrapper(boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.showError = z;
        this.onClick = function0;
        this.onSwitchClick = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer passed as obj2 is unboxed but ignored; the flags come from the stored
        // changed value with bit 0 forced on, e.g. 4 becomes 5, before updateChangedFlags.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onSwitchClick;
        boolean z = this.showError;
        Function0 function02 = this.onClick;
        // Both branches make the same call, so kind has no effect on the result.
        switch (i) {
            case 0:
                LoginGatePromptKt.LoginGatePrompt(z, function02, function0, composer, p);
                return Unit.INSTANCE;
            default:
                LoginGatePromptKt.LoginGatePrompt(z, function02, function0, composer, p);
                return Unit.INSTANCE;
        }
    }
}
