/*
 * Adapts a (composer, Integer) callback into one of three composable calls picked by kind. Kind 0
 * renders MainScreen.Overlay with style cast to P.e_2, kind 1 renders SplashScreen.ShimmerBar with
 * a SplashPalette, and any other kind renders NowPlayingUi.Caption with a String. style is stored
 * as Object, so the caller must pass the type that matches kind, or the cast throws
 * ClassCastException.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

import com.jl.music.lrh.compose.SplashPalette;
import com.jl.music.lrh.compose.SplashScreen;
import com.jl.music.library.ui.NowPlayingUi;

public final class ComposeRouter implements H4.p {
    public final int kind;
    public final Object style;
    public final int changed;

    public ComposeRouter(int changed, int kind, Object style) {
        this.kind = kind;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object j(Object o, Object o1) {
        int i = this.kind;
        i_2 composer = (i_2) o;
        Integer num = (Integer) o1;
        switch (i) {
            case 0:
                {
                    num.intValue();
                    // The Integer argument is unboxed but its value is unused. changed gets bit 0
                    // set before going through u_2.p.
                    int changedFlags = u_2.p(this.changed | 1);
                    MainScreen.Overlay((P.e_2) this.style, composer, changedFlags);
                    return w4.s_2.a;
                }
            case 1:
                {
                    num.intValue();
                    SplashScreen.ShimmerBar((SplashPalette) this.style, composer, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
            default:
                {
                    num.intValue();
                    NowPlayingUi.Caption((String) this.style, composer, u_2.p(this.changed | 1));
                    return w4.s_2.a;
                }
        }
    }
}
