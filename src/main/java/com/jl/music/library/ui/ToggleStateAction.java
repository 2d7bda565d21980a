/*
 * Writes a fixed value into one MutableState when run, with kind choosing the value.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState updateVersion;

    public ToggleStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.updateVersion = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.updateVersion;
        // Kinds 0 and 1 go through setBooleanState with true or false, kind 2 stores null, so the
        // state must accept null, and any other kind, negative included, stores Boolean.FALSE
        // directly.
        switch (i) {
            case 0:
                PlaylistScreensKt.setBooleanState(mutableState, true);
                return Unit.INSTANCE;
            case 1:
                PlaylistScreensKt.setBooleanState(mutableState, false);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
