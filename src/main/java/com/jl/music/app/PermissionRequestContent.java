/*
 * Composable content that shows LibraryScreensKt.PlayQueueScreen with an ActivityActionHandler
 * using id 1. Invoking it sets grantedState to false. If rationaleState was true, it calls
 * MainScreen.applyStatusBarStyle with deniedState and then sets rationaleState back to false. The
 * handler is rebuilt when composer.m(activity) is true or composer.h() returns the i_2.a_2.a
 * marker.
 */
package com.jl.music.app;

import android.app.Activity;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.library.ui.LibraryScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestContent implements Function2 {
    public final Activity $activity;
    public final h0_2<Boolean> $deniedState;
    public final h0_2<Boolean> $grantedState;
    public final h0_2<Boolean> $rationaleState;

    public PermissionRequestContent(Activity activity, h0_2<Boolean> grantedState, h0_2<Boolean> rationaleState, h0_2<Boolean> deniedState) {
        this.$activity = activity;
        this.$grantedState = grantedState;
        this.$rationaleState = rationaleState;
        this.$deniedState = deniedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            composer.L(958645608);
            Activity activity = this.$activity;
            boolean activityChanged = composer.m(activity);
            Object remembered = composer.h();
            if (activityChanged || remembered == i_2.a_2.a) {
                // The argument order makes grantedState the toggle, rationaleState the flag and
                // deniedState the target; any non-zero id selects the same branch.
                remembered = new ActivityActionHandler(this.$grantedState, this.$rationaleState, activity, this.$deniedState, 1);
                composer.F(remembered);
            }
            composer.E();
            LibraryScreensKt.PlayQueueScreen(0, (Function0) remembered, composer, null);
        }
        return unit;
    }
}
