/*
 * Forwards a text, an H4.a_2, an H4.p, a modifier and the composer from p1. Mode 0 sends them to
 * LibraryScreensKt.NewSongsScreen, and any other mode sends them to
 * PlaylistScreensKt.PlaylistDetailScreen.
 */
package com.jl.music.library.ui;

public final class LabeledIconLambda implements H4.p {
    public final int mode;
    public final String text;
    public final H4.a_2 icon;
    public final H4.p content;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    /**
     * mode is stored as given and is not checked; any value other than 0 selects the playlist
     * detail screen.
     */
    public LabeledIconLambda(String text, H4.a_2 icon, H4.p content, androidx.compose.ui.i_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.icon = icon;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        String text = this.text;
        H4.a_2 icon = this.icon;
        H4.p content = this.content;
        androidx.compose.ui.i_2 modifier = this.modifier;
        int changed = this.changed;
        ((Integer) p2).getClass();
        // The Integer in p2 is cast but not used. changed is passed with bit 0 set, so 6 becomes
        // 7.
        switch (mode) {
            case 0: {
                LibraryScreensKt.NewSongsScreen(text, icon, content, modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            }
            default:
                PlaylistScreensKt.PlaylistDetailScreen(text, icon, content, modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
