/*
 * Callback that clears dismissFlag and raises showFlag; it can be built with any kind, yet every
 * branch performs the same two writes, so kind does not change the outcome.
 */
package com.jl.music.library.ui;

public final class ResetFlagsAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int kind;
    public final androidx.compose.runtime.MutableState<Boolean> dismissFlag;
    public final androidx.compose.runtime.MutableState<Boolean> showFlag;

    public ResetFlagsAction(androidx.compose.runtime.MutableState<Boolean> dismissFlag, androidx.compose.runtime.MutableState<Boolean> showFlag, int kind) {
        this.kind = kind;
        this.dismissFlag = dismissFlag;
        this.showFlag = showFlag;
    }

    @Override
    public final kotlin.Unit invoke() {

        // Seven branches, cases 0 to 5 plus default, are identical: any kind value, including a
        // negative one, lands on the same pair of writes.
        switch (kind) {
            case 0:
                // Repeated calls change nothing further: the flags end at false and true whatever
                // they held before.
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

        // Returns Unit in every case, so callers cannot tell which branch ran.
        return kotlin.Unit.INSTANCE;
    }
}
