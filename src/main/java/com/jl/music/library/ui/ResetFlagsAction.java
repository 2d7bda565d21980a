package com.jl.music.library.ui;

/**
 * Every kind does the same thing: it clears dismissFlag, then sets showFlag.
 */
public final class ResetFlagsAction implements H4.a_2 {

    public final int kind;
    public final androidx.compose.runtime.h0_2 dismissFlag;
    public final androidx.compose.runtime.h0_2 showFlag;

    public ResetFlagsAction(androidx.compose.runtime.h0_2 dismissFlag, androidx.compose.runtime.h0_2 showFlag, int kind) {
        this.kind = kind;
        this.dismissFlag = dismissFlag;
        this.showFlag = showFlag;
    }

    @Override
    public final Object a() {

        // Each branch clears dismissFlag before setting showFlag, so both never stay true after
        // this runs.
        switch (kind) {
            case 0:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            case 1:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            case 2:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            case 3:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            case 4:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            case 5:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;

            default:
                dismissFlag.setValue(Boolean.FALSE);
                showFlag.setValue(true);
                break;
        }

        return w4.s_2.a;
    }
}
