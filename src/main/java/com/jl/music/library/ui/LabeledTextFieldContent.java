/*
 * Holds every argument of an AvatarComposables.c call, including two int bit sets, and replays
 * that call against whichever composer it is invoked with. The incoming changed value is never
 * read.
 */
package com.jl.music.library.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledTextFieldContent implements Function2 {
    public final String label;
    public final int changedBits;
    public final Function0 onTrailingClick;
    public final Function0 onValueChange;
    public final int defaultBits;
    public final boolean enabled;
    public final androidx.compose.ui.i_2 modifier;
    public final float width;
    public final String value;

    /**
     * Constructor parameters follow the order of AvatarComposables.c's arguments, with the
     * composer slotted in before the two bit sets when the call is replayed.
     */
    public LabeledTextFieldContent(String label, String value, float width, androidx.compose.ui.i_2 modifier, boolean enabled, Function0 onValueChange, Function0 onTrailingClick, int changedBits, int defaultBits) {
        this.label = label;
        this.value = value;
        this.width = width;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onTrailingClick = onTrailingClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // defaultBits passes through unchanged, while changedBits has its low bit forced on by | 1
        // before u_2.p; for example, 2 becomes 3.
        AvatarComposables.c(label, value, width, modifier, enabled, onValueChange, onTrailingClick, (androidx.compose.runtime.i_2) rawComposer, androidx.compose.runtime.u_2.p(changedBits | 1), defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
