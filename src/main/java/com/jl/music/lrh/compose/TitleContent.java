/*
 * Repeats one of three text composables with the stored text and modifier each time j runs,
 * passing changed with bit 0 set through u_2.p. SplashTitle.showTitle registers a mode 0 instance
 * after each composition, so a repeat calls showTitle with its original changed value.
 */
package com.jl.music.lrh.compose;

import com.jl.music.library.ui.SongComposablesKt;

/**
 * Restart body shared by three text composables. Mode 0 is SplashTitle.showTitle, 1 is
 * SourceBadge, and any other value is StatusMessage.
 */
public final class TitleContent implements H4.p {
    public final int mode;
    public final String text;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public TitleContent(String text, androidx.compose.ui.i_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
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
                // The stored value is the changed that showTitle received, not its dirty bits, so
                // showTitle works the dirty bits out again on every repeat.
                SplashTitle.showTitle(text, modifier, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            case 1:
                SongComposablesKt.SourceBadge(text, modifier, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                SongComposablesKt.StatusMessage(text, modifier, composer, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
