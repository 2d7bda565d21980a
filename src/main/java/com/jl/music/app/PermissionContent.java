/*
 * Composable content that builds four callbacks and passes them to NowPlayingUi.FullPlayer: a
 * DelayedAction over the granted and rationale holders, a StateSetterAction that sets deniedState
 * to true, an ActivityActionHandler with id 0, and an ActionRunner over rationaleState. Three of
 * them capture the Activity and are rebuilt when composer.m(activity) is true or composer.h()
 * returns the i_2.a_2.a marker. The setter captures no Activity and is rebuilt only on the marker.
 * Each callback is built between its own composer.L and composer.E calls.
 */
package com.jl.music.app;

import app.support.DelayedAction;

import android.app.Activity;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.library.ui.NowPlayingUi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import R.ActionRunner;

public final class PermissionContent implements Function2 {
    public final Activity $activity;
    public final h0_2<Boolean> $deniedState;
    public final h0_2<Boolean> $grantedState;
    public final h0_2<Boolean> $launchedState;
    public final h0_2<Boolean> $pendingState;
    public final h0_2<Boolean> $rationaleState;

    public PermissionContent(Activity activity, h0_2<Boolean> grantedState, h0_2<Boolean> rationaleState, h0_2<Boolean> deniedState, h0_2<Boolean> pendingState, h0_2<Boolean> launchedState) {
        this.$activity = activity;
        this.$grantedState = grantedState;
        this.$rationaleState = rationaleState;
        this.$deniedState = deniedState;
        this.$pendingState = pendingState;
        this.$launchedState = launchedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            composer.L(958628062);
            Activity activity = this.$activity;
            boolean activityChanged = composer.m(activity);
            Object rememberedDelayed = composer.h();
            // Marker that each composer.h() result below is compared against.
            Object empty = i_2.a_2.a;
            h0_2<Boolean> rationaleState = this.$rationaleState;
            if (activityChanged || rememberedDelayed == empty) {
                // Rebuilt when the activity check is true, so the stored object always holds the
                // Activity from this run.
                rememberedDelayed = new DelayedAction(this.$grantedState, rationaleState, activity, 1);
                composer.F(rememberedDelayed);
            }
            Function0 delayedAction = (Function0) rememberedDelayed;
            composer.E();
            composer.L(958632642);
            Object rememberedSetter = composer.h();
            if (rememberedSetter == empty) {
                // Id 5 sets deniedState to true when invoked; only the marker check decides
                // whether to build it.
                rememberedSetter = new StateSetterAction(this.$deniedState, 5);
                composer.F(rememberedSetter);
            }
            Function0 setterAction = (Function0) rememberedSetter;
            composer.E();
            composer.L(958634479);
            boolean activityChangedForHandler = composer.m(activity);
            Object rememberedHandler = composer.h();
            if (activityChangedForHandler || rememberedHandler == empty) {
                // With id 0, rationaleState is the toggle, pendingState the flag and launchedState
                // the target, so running it stores MainScreen.getToggle(rationaleState) into
                // pendingState and sets launchedState to true.
                rememberedHandler = new ActivityActionHandler(rationaleState, this.$pendingState, activity, this.$launchedState, 0);
                composer.F(rememberedHandler);
            }
            Function0 handlerAction = (Function0) rememberedHandler;
            composer.E();
            composer.L(958640777);
            boolean activityChangedForRunner = composer.m(activity);
            Object rememberedRunner = composer.h();
            if (activityChangedForRunner || rememberedRunner == empty) {
                // The ActionRunner gets 4 as its first argument, along with rationaleState and the
                // Activity.
                rememberedRunner = new ActionRunner(4, rationaleState, activity);
                composer.F(rememberedRunner);
            }
            Function0 runnerAction = (Function0) rememberedRunner;
            composer.E();
            // The four callbacks are passed in the order they were built, after the leading 48.
            NowPlayingUi.FullPlayer(48, delayedAction, setterAction, handlerAction, runnerAction, composer, null);
        }
        return unit;
    }
}
