/*
 * Draws a checkable control when called, from the checked state, click callback and modifier
 * stored at construction; kind 0 draws ActionChip and any other kind draws ToggleIconButton.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Function0 onClick;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    /**
     * The parameter named position becomes kind and the one named id becomes changed, so callers
     * pick the composable with the last argument.
     */
    public SwitchLambda(boolean checked, Function0 callback, androidx.compose.ui.i_2 modifier, int id, int position) {
        this.kind = position;
        this.checked = checked;
        this.onClick = callback;
        this.modifier = modifier;
        this.changed = id;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        int i2 = this.kind;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
        ((Number) renderer).getClass();
        switch (i2) {
            case 0:
                // Both calls take the flags first and checked last, the reverse of the constructor
                // order.
                SongComposablesKt2.ActionChip(androidx.compose.runtime.u_2.p(this.changed | 1), this.onClick, composer, this.modifier, this.checked);
                return Unit.INSTANCE;
            default:
                SongComposablesKt.ToggleIconButton(androidx.compose.runtime.u_2.p(this.changed | 1), this.onClick, composer, this.modifier, this.checked);
                return Unit.INSTANCE;
        }
    }
}
