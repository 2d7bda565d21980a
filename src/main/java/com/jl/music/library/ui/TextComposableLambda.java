/*
 * Draws either one lyric line or a vector-based element when called, from values stored at
 * construction. The fields target and style are Objects because their types depend on kind. For
 * kinds 0 and 1 they hold an LrcLine and a K_2 text style; for kind 2 they hold a vector m_2 and a
 * modifier.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.LrcLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final String text;
    public final Object style;
    public final long color;
    public final int segment;

    /**
     * Only kinds 0 and 1 fit these values: the default branch casts target to vector.m_2, which
     * throws ClassCastException for an LrcLine.
     */
    public TextComposableLambda(LrcLine lrcLine, long j, String str, androidx.compose.ui.text.K_2 k_2, int i, int i2) {
        this.kind = i2;
        this.target = lrcLine;
        this.color = j;
        this.text = str;
        this.style = k_2;
        this.segment = i;
    }

    /**
     * Always builds kind 2; the parameter named style is stored in segment, and g, a modifier, is
     * stored in the field style.
     */
    public TextComposableLambda(androidx.compose.ui.graphics.vector.m_2 v, String initial, androidx.compose.ui.i_2 g, long color, int style) {
        this.kind = 2;
        this.target = v;
        this.text = initial;
        this.style = g;
        this.color = color;
        this.segment = style;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).intValue();
                int flags = androidx.compose.runtime.u_2.p(segment | 1);
                // Kinds 0 and 1 run the same call, so either value draws the line the same way.
                PlayerScreenKt2.drawLyricLine((LrcLine) target, color, text, (androidx.compose.ui.text.K_2) style, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).intValue();
                int flags = androidx.compose.runtime.u_2.p(segment | 1);
                PlayerScreenKt2.drawLyricLine((LrcLine) target, color, text, (androidx.compose.ui.text.K_2) style, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) ie;
                ((Number) renderer).getClass();
                int flags = androidx.compose.runtime.u_2.p(segment | 1);
                androidx.compose.material3.V_2.b((androidx.compose.ui.graphics.vector.m_2) target, text, (androidx.compose.ui.i_2) style, color, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
