/*
 * Composable content that shows SplashScreen with the visible flag fixed at construction and a
 * TaskDispatcher built with 7 around the SplashActivity. The dispatcher is rebuilt when
 * composer.m(splashActivity) is true or composer.h() returns the i_2.a_2.a marker.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;

import com.jl.music.lrh.compose.SplashScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.callbacks.TaskDispatcher;

public final class SplashContent implements Function2 {
    public final SplashActivity $activity;
    public final boolean $visible;

    public SplashContent(boolean visible, SplashActivity splashActivity) {
        this.$visible = visible;
        this.$activity = splashActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            composer.L(830175753);
            SplashActivity splashActivity = this.$activity;
            boolean activityChanged = composer.m(splashActivity);
            Object remembered = composer.h();
            if (activityChanged || remembered == i_2.a_2.a) {
                remembered = new TaskDispatcher(7, splashActivity);
                composer.F(remembered);
            }
            composer.E();
            // The visible flag never changes for this instance; 0L, 0 and 0 are passed as fixed
            // arguments.
            SplashScreen.SplashScreen(this.$visible, (Function0) remembered, 0L, 0, composer, 0);
        }
        return unit;
    }
}
