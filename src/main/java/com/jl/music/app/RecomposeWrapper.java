/*
 * Re-invokes a composable that takes only flags and a composer, picked by kind, passing the stored
 * changed with bit 0 set through u_2.p. Kind 0 calls MainScreen.Content, kind 1 calls
 * LibraryScreensKt.ActionButton, and kind 2 or any other value calls
 * UpdateDialog.UpdateDialogHost.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

import com.jl.music.library.ui.LibraryScreensKt;
import com.jl.music.library.ui.UpdateDialog;

public final class RecomposeWrapper implements H4.p {
    public final int kind;
    public final int changed;

    public RecomposeWrapper(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object j(Object o, Object o1) {
        int i = this.kind;
        i_2 composer = (i_2) o;
        ((Integer) o1).intValue();
        switch (i) {
            case 0:
                // These targets take the flag int before the composer, the reverse of the other
                // callers in this package.
                MainScreen.Content(u_2.p(this.changed | 1), composer);
                return w4.s_2.a;
            case 1:
                LibraryScreensKt.ActionButton(u_2.p(this.changed | 1), composer);
                return w4.s_2.a;
            case 2:
                UpdateDialog.UpdateDialogHost(u_2.p(this.changed | 1), composer);
                return w4.s_2.a;
            default:
                UpdateDialog.UpdateDialogHost(u_2.p(this.changed | 1), composer);
                return w4.s_2.a;
        }
    }
}
