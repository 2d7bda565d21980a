/*
 * Handles pointer input for the scope passed to invoke. It builds four callbacks from the stored
 * duration, sharedState and isPressed holder and hands them, wrapped in one t_2 value, to the
 * suspending G_2.b call. The outcome of that call decides what invoke returns.
 */
package com.jl.music.library.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.music.callbacks.ActionLambda;
import com.jl.music.app.StateSetterAction;

public final class PressGestureHandler implements PointerInputEventHandler {
    public final androidx.compose.runtime.h0_2<Boolean> isPressed;
    public final long durationMs;
    public final androidx.compose.runtime.e0_2 sharedState;


    public PressGestureHandler(long durationMs, androidx.compose.runtime.e0_2 sharedState, androidx.compose.runtime.h0_2<Boolean> isPressed) {
        this.sharedState = sharedState;
        this.isPressed = isPressed;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.A_2 pointerInputScope, z4.d_2<? super w4.s_2> continuation) {
        // Every callback built here receives isPressed, sharedState or both, so they all depend on
        // the holders given to the constructor. durationMs reaches only SeekToProgressAction.
        ActionLambda onDown = new ActionLambda(pointerInputScope, sharedState, isPressed, 5);
        SeekToProgressAction onSwipeDetected1 = new SeekToProgressAction(durationMs, sharedState, isPressed);
        StateSetterAction onSwipeDetected = new StateSetterAction(isPressed, 26);
        androidx.compose.runtime.n_2 stateHolder = new androidx.compose.runtime.n_2(1, pointerInputScope, sharedState);
        float dragThreshold = androidx.compose.foundation.gestures.w_2.a;
        Object result = androidx.compose.foundation.gestures.G_2.b(pointerInputScope,
                new androidx.compose.foundation.gestures.t_2(onDown, stateHolder, onSwipeDetected1, onSwipeDetected, null), continuation);
        // When G_2.b suspends, COROUTINE_SUSPENDED is passed back so the coroutine can resume
        // later. Otherwise the shared w4.s_2.a value is returned.
        return result == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED ? result : w4.s_2.a;
    }
}
