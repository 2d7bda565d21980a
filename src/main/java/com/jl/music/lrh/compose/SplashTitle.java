/*
 * Draws text through N1_2.a with shape C.f_2.b(28), two colours from the value at z.a and a
 * SubtitleText body, then registers a TitleContent in mode 0 to repeat the call.
 */
package com.jl.music.lrh.compose;

import androidx.compose.material3.N1_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.u0_2;

public final class SplashTitle {
    public static final void showTitle(String text, androidx.compose.ui.i_2 modifier, androidx.compose.runtime.i_2 composer, int changed) {
        androidx.compose.runtime.l_2 composerImpl = composer.q(-1243844266);
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.K(text) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.K(modifier) ? 32 : 16;
        }
        // Example: changed 0 with K false for both text and modifier gives dirty 2 | 16 = 18, so
        // 18 & 19 = 18 and the draw is skipped when t() is true.
        if ((dirty & 19) == 18 && composerImpl.t()) {
            composerImpl.w();
        } else {
            C.e_2 shape = C.f_2.b(28);
            W0_2 localColorScheme = androidx.compose.material3.z.a;
            long containerColor = ((androidx.compose.material3.y_2) composerImpl.x(localColorScheme)).u;
            long contentColor = ((androidx.compose.material3.y_2) composerImpl.x(localColorScheme)).v;
            N1_2.a(modifier, shape, containerColor, contentColor, 6, 6, null, P.f_2.b(979159793, new SubtitleText(text), composerImpl), composerImpl, (dirty >> 3) & 14 | 12804096, 64);
        }
        u0_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new TitleContent(text, modifier, changed, 0);
        }
    }
}
