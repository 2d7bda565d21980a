/*
 * Forwards the stored text, enabled flag, click action and style to MainScreen.TabPage each time j
 * receives a composer. Kind 0 and every other kind make identical calls, so kind does not change
 * the output.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

public final class ComposeTextCaller implements H4.p {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final H4.a_2 onClick;
    public final P.e_2 style;
    public final int changed;

    public ComposeTextCaller(String str, boolean z, H4.a_2 onClick, P.e_2 style, int changed, int kind) {
        this.kind = kind;
        this.text = str;
        this.enabled = z;
        this.onClick = onClick;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object j(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    i_2 composer2 = (i_2) o;
                    ((Integer) o1).intValue();
                    String str = this.text;
                    boolean z = this.enabled;
                    // onClick is handed over as is and is not invoked here.
                    MainScreen.TabPage(str, z, this.onClick, this.style, composer2, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
            default:
                {
                    i_2 composer3 = (i_2) o;
                    ((Integer) o1).intValue();
                    String str2 = this.text;
                    boolean z2 = this.enabled;
                    MainScreen.TabPage(str2, z2, this.onClick, this.style, composer3, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
        }
    }
}
