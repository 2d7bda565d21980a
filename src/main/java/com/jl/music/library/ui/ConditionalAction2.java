/*
 * Acts as a click callback that does nothing while suppressed. Otherwise it sets the shared
 * flagState to true when a primary callback exists, and invokes onFallback when there is none.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction2 implements Function0 {
    public final androidx.compose.runtime.h0_2 flagState;
    public final boolean suppressed;
    public final Function0 onPrimary;
    public final Function0 onFallback;

    public ConditionalAction2(boolean suppressed, Function0 onPrimary, Function0 onFallback, androidx.compose.runtime.h0_2 flagState) {
        this.suppressed = suppressed;
        this.onPrimary = onPrimary;
        this.onFallback = onFallback;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        if (suppressed) {
            return Unit.INSTANCE;
        }
        // onPrimary is only tested for null and is never called here; a non-null value sends the
        // call to the flag, so onFallback runs only when onPrimary is null.
        if (onPrimary != null) {
            Boolean valueOf = Boolean.TRUE;
            flagState.setValue(valueOf);
        } else {
            Function0 fallback = onFallback;
            if (fallback != null) {
                fallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
