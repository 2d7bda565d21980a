package com.jl.music.app;

import android.content.Context;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.jl.music.lrh.compose.AppTheme;
import com.jl.music.lrh.compose.DarkThemeUtils;

/**
 * Several callers build their actions from this file's kind numbers, so a kind number here must
 * keep the same behaviour.
 */
public final class ComposeSingletons {

    // Main screen content, skipped when nothing changed.
    public static final P.e_2 screenContent = new P.e_2(-332990770, false, new H4.p() {
        @Override
        public final Object j(Object o, Object o1) {
            i_2 composer = (i_2) o;
            // The content runs unless the low two bits of the second argument equal 2 and t()
            // returns true. For example, 6 & 3 = 2 leaves the choice to t(), while 5 & 3 = 1
            // always runs it.
            if ((((Number) o1).intValue() & 3) != 2 || !composer.t()) {
                MainScreen.Content(0, composer);
            } else {
                composer.w();
            }
            return w4.s_2.a;
        }
    });

    // Main screen content wrapped in the app theme; the dark mode flag is remembered once.
    public static final P.e_2 themedScreenContent = new P.e_2(-1250274008, false, new H4.p() {
        @Override
        public final Object j(Object o, Object o1) {
            i_2 composer = (i_2) o;
            if ((((Number) o1).intValue() & 3) != 2 || !composer.t()) {
                Context ctxBox = (Context) composer.x(AndroidCompositionLocals_androidKt.b_4);
                composer.L(-1648355789);
                Object obj = composer.h();
                // isDarkTheme runs only when h() returns i_2.a_2.a. Any other value is cast to
                // Boolean, so only a Boolean may ever be stored there.
                if (obj == i_2.a_2.a) {
                    obj = DarkThemeUtils.isDarkTheme(ctxBox);
                    composer.F(obj);
                }
                boolean darkMode = (Boolean) obj;
                composer.E();
                // 48 | 3072 is 3120. screenContent is passed in as the themed surface's content.
                AppTheme.themedSurface(ctxBox, darkMode, false, ComposeSingletons.screenContent, composer, 48 | 3072, 4);
            } else {
                composer.w();
            }
            return w4.s_2.a;
        }
    });
}
