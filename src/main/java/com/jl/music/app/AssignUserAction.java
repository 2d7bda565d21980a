/*
 * Writes the captured Board into userState whenever a() runs. Kind 0 and every other kind make the
 * same setValue call, so the result never depends on kind, and a null Board is written unchanged.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

import com.jl.music.platform.data.Board;

public final class AssignUserAction implements H4.a_2 {
    public final int kind;
    public final Board user;
    public final h0_2 userState;

    public AssignUserAction(Board album, h0_2 userState, int kind) {
        this.kind = kind;
        this.user = album;
        this.userState = userState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.userState.setValue(this.user);
                return w4.s_2.a;
            default:
                this.userState.setValue(this.user);
                return w4.s_2.a;
        }
    }
}
