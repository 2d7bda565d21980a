/*
 * Draws UpdateDialog.UpdateDialogContent when called, passing it the update info, flag, mode and
 * confirm and dismiss callbacks captured at construction, along with the composer it receives.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GateLambda implements Function2 {
    public final UpdateInfo info;
    public final boolean flag;
    public final int mode;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int segment;

    public GateLambda(UpdateInfo info, boolean flag, int mode, Function0 confirm, Function0 dismiss, int unit) {
        this.info = info;
        this.flag = flag;
        this.mode = mode;
        this.onConfirm = confirm;
        this.onDismiss = dismiss;
        this.segment = unit;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        ((Number) renderer).intValue();
        // The second argument is only type-checked as a Number; the flags come from segment with
        // its lowest bit set, passed through u_2.p.
        UpdateDialog.UpdateDialogContent(this.info, this.flag, this.mode, this.onConfirm, this.onDismiss, (androidx.compose.runtime.i_2) ie, androidx.compose.runtime.u_2.p(this.segment | 1));
        return Unit.INSTANCE;
    }
}
