/*
 * Acts as a deferred call that re-runs AvatarComposables.b with the label, value, password flag
 * and two click callbacks captured at construction. It ignores the changed argument it receives
 * and uses its stored changedBits instead.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldContent implements Function2 {
    public final String label;
    public final String value;
    public final Function0 onLeadingClick;
    public final int changedBits;
    public final boolean isPassword;
    public final Function0 onTrailingClick;

    public LabeledFieldContent(String label, String value, boolean isPassword, Function0 onLeadingClick, Function0 onTrailingClick, int changedBits) {
        this.label = label;
        this.value = value;
        this.isPassword = isPassword;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // The stored bits are ORed with 1 before going through u_2.p, so the low bit is always
        // set; for example, 4 becomes 5 and 5 stays 5.
        AvatarComposables.b(label, value, isPassword, onLeadingClick, onTrailingClick, (androidx.compose.runtime.i_2) rawComposer, androidx.compose.runtime.u_2.p(changedBits | 1));
        return Unit.INSTANCE;
    }
}
