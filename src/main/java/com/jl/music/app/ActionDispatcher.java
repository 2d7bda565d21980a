/*
 * Turns a kind code into a SetFlagAction for the captured stateHolder and passes it to
 * callbacks.b, then returns w4.s_2.a. Kinds 0, 1 and 2 choose flag kinds 17, 18 and 20. Any other
 * kind, including a negative one, falls to 19.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

public final class ActionDispatcher implements H4.a_2 {
    public final int kind;
    public final H4.l_2 callbacks;
    public final h0_2 stateHolder;

    public ActionDispatcher(H4.l_2 callbacks, h0_2 stateHolder, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    // SetFlagAction kinds 17 to 20 all write true into the holder, so every branch
                    // here produces an action with the same effect. A new action is built on each
                    // call and is not run here.
                    SetFlagAction action = new SetFlagAction(this.stateHolder, 17);
                    this.callbacks.b(action);
                    return w4.s_2.a;
                }
            case 1:
                {
                    SetFlagAction action2 = new SetFlagAction(this.stateHolder, 18);
                    this.callbacks.b(action2);
                    return w4.s_2.a;
                }
            case 2:
                {
                    SetFlagAction action3 = new SetFlagAction(this.stateHolder, 20);
                    this.callbacks.b(action3);
                    return w4.s_2.a;
                }
            default:
                {
                    SetFlagAction action4 = new SetFlagAction(this.stateHolder, 19);
                    this.callbacks.b(action4);
                    return w4.s_2.a;
                }
        }
    }
}
