/*
 * Forwards darkTheme, style and the changed flags to a fade composable chosen by kind. Kinds 0 and
 * 1 both call MainScreen.FadeContainer, and any other kind calls MainScreen.TabFade.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

public final class ThemeCaller implements H4.p {
    public final int kind;
    public final boolean darkTheme;
    public final P.e_2 style;
    public final int changed;

    public ThemeCaller(boolean z, P.e_2 style, int changed, int kind) {
        this.kind = kind;
        this.darkTheme = z;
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
                    boolean z = this.darkTheme;
                    // changed has bit 0 forced on before u_2.p; for changed 2, u_2.p receives 3.
                    MainScreen.FadeContainer(z, this.style, composer2, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
            case 1:
                {
                    i_2 composer3 = (i_2) o;
                    ((Integer) o1).intValue();
                    boolean z2 = this.darkTheme;
                    MainScreen.FadeContainer(z2, this.style, composer3, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
            default:
                {
                    i_2 composer4 = (i_2) o;
                    ((Integer) o1).intValue();
                    boolean z3 = this.darkTheme;
                    MainScreen.TabFade(z3, this.style, composer4, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
        }
    }
}
