/*
 * Hands D0_2.d the pointer scope, a SeekDragHandler built from that scope and the fixed track
 * length in milliseconds, and the continuation.
 */
package com.jl.music.library.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragSeekHandler implements PointerInputEventHandler {

    public final long durationMs;

    public DragSeekHandler(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.A_2 scope, z4.d_2<? super w4.s_2> continuation) {
        Object outcome = androidx.compose.foundation.gestures.D0_2.d(scope, new SeekDragHandler(scope, durationMs), continuation);
        // The suspension marker goes back unchanged so the caller suspends; any other outcome is
        // replaced by w4.s_2.a.
        if (outcome == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return w4.s_2.a;
    }
}
