/*
 * Repeats one navigation call each time j runs: mode 0 calls NavTabs.NavigationRail and any other
 * mode calls NavTabs.NavigationBar, both with the stored value, label and modifier, and changed
 * with bit 0 set through u_2.p.
 */
package com.jl.music.lrh.compose;

public final class SwitchableContent implements H4.p {
    public final int mode;
    public final int value;
    public final H4.l_2 label;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    /**
     * mode comes last in the parameter list, after changed; passing 1 or any other nonzero value
     * gives NavigationBar.
     */
    public SwitchableContent(int value, H4.l_2 label, androidx.compose.ui.i_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                NavTabs.NavigationRail(value, label, modifier, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                NavTabs.NavigationBar(value, label, modifier, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
