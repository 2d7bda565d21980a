/*
 * Draws SongActionsBar when called, forwarding the selected and total counts, the enabled flag,
 * the actions value, five callbacks and a modifier captured at construction.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemGroupLambda implements Function2 {
    public final int totalCount;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final w4.j_2 actions;
    public final int selectedCount;
    public final androidx.compose.ui.i_2 modifier;
    public final boolean enabled;
    public final int segment;

    /**
     * The first int is the selected count and the second is the total, the reverse of the field
     * order. The five callbacks keep their argument order as onAction1 to onAction5, so swapping
     * any of them would hand SongActionsBar values in the wrong places.
     */
    public ItemGroupLambda(int i, int i2, boolean z, w4.j_2 actions, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.i_2 modifier, int i6) {
        this.selectedCount = i;
        this.totalCount = i2;
        this.enabled = z;
        this.actions = actions;
        this.onAction1 = function0;
        this.onAction2 = function02;
        this.onAction3 = function03;
        this.onAction4 = function04;
        this.onAction5 = function05;
        this.modifier = modifier;
        this.segment = i6;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        ((Number) renderer).intValue();
        // Only segment gets its lowest bit set through u_2.p; the composer is the first invoke
        // argument.
        SongComposablesKt2.SongActionsBar(this.selectedCount, this.totalCount, this.enabled, this.actions, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.modifier, (androidx.compose.runtime.i_2) ie, androidx.compose.runtime.u_2.p(this.segment | 1));
        return Unit.INSTANCE;
    }
}
