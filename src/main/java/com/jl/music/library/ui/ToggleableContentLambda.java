/*
 * Passes two stored booleans, a modifier and the composer from p1 to
 * BrowseScreensKt.LoadMoreFooter when j runs.
 */
package com.jl.music.library.ui;

public final class ToggleableContentLambda implements H4.p {
    public final boolean expanded;
    public final boolean enabled;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ToggleableContentLambda(boolean expanded, boolean enabled, androidx.compose.ui.i_2 modifier, int changed) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        boolean expanded = this.expanded;
        boolean enabled = this.enabled;
        androidx.compose.ui.i_2 modifier = this.modifier;
        int changed = this.changed;
        ((Integer) p2).getClass();
        // The Integer in p2 is only cast. The stored changed value, with bit 0 set, is what
        // reaches LoadMoreFooter, so 0 arrives as 1.
        BrowseScreensKt.LoadMoreFooter(expanded, enabled, modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
        return w4.s_2.a;
    }
}
