/*
 * A no-argument callback that makes one of two sets of changes to three h0_2 holders and an
 * Activity, chosen by actionId. Id 0 stores MainScreen.getToggle(toggleState) into flagState,
 * calls MainScreen.applyStatusBarStyle when the toggle holds true, and sets targetState to true.
 * Any other id clears toggleState. If flagState was true, it then calls applyStatusBarStyle with
 * targetState and clears the flag.
 */
package com.jl.music.app;

import android.app.Activity;

import androidx.compose.runtime.h0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityActionHandler implements Function0 {
    public final int actionId;
    public final h0_2 toggleState;
    public final h0_2 flagState;
    public final Activity activity;
    public final h0_2 targetState;

    public ActivityActionHandler(h0_2 toggleState, h0_2 flagState, Activity activity, h0_2 targetState, int actionId) {
        this.actionId = actionId;
        this.toggleState = toggleState;
        this.flagState = flagState;
        this.activity = activity;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Any value other than 0 takes the default branch; PermissionRequestContent passes 1.
        switch (this.actionId) {
            case 0: {
                h0_2 toggleState = this.toggleState;
                Boolean toggled = MainScreen.getToggle(toggleState);
                this.flagState.setValue(toggled);
                if ((Boolean) toggleState.getValue()) {
                    MainScreen.applyStatusBarStyle(activity, toggleState, false);
                }
                this.targetState.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                Boolean bool = Boolean.FALSE;
                this.toggleState.setValue(bool);
                h0_2 flagState = this.flagState;
                if ((Boolean) flagState.getValue()) {
                    MainScreen.applyStatusBarStyle(activity, this.targetState, true);
                    // The flag is cleared only after applyStatusBarStyle returns, so it stays set
                    // if that call throws.
                    flagState.setValue(bool);
                }
                return unit;
            }
        }
    }
}
