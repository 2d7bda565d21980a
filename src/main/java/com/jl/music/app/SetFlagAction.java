/*
 * Writes a boolean into one holder, with kind choosing how. Kinds 0, 14, 15 and 17 to 21 call
 * setValue(true) directly. Kinds 1 to 13 and 16 go through MainScreen.setToggle(flag, true). Kinds
 * 22 and above, and any negative kind, call setValue(false).
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

public final class SetFlagAction implements H4.a_2 {
    /**
     * Chosen by the creator. ActionDispatcher uses 17, 18, 19 and 20, and all of them end in a
     * true write.
     */
    public final int kind;
    public final h0_2 flag;

    public SetFlagAction(h0_2 flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    // Boolean bool = true autoboxes through Boolean.valueOf to Boolean.TRUE, so
                    // this is the same write as case 14.
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 1:
                // This action only hands the holder and true to MainScreen.setToggle; how the
                // holder ends up changed is decided there.
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 2:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 3:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 4:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 5:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 6:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 7:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 8:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 9:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 10:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 11:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 12:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 13:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 14:
                this.flag.setValue(Boolean.TRUE);
                return w4.s_2.a;
            case 15:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 16:
                MainScreen.setToggle(this.flag, true);
                return w4.s_2.a;
            case 17:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 18:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 19:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 20:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            case 21:
                {
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            // Cases 22 to 28 match the default, so a new false-writing kind needs no case of its
            // own. A new true-writing kind must get an explicit case above, because any unmatched
            // kind falls through to false.
            case 22:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 23:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 26:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 27:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            case 28:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
            default:
                this.flag.setValue(Boolean.FALSE);
                return w4.s_2.a;
        }
    }
}
