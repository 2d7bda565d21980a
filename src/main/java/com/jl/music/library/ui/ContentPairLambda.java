/*
 * Passes one stored H4.a_2 value and the composer from p1 to LibraryScreensKt.BackButton when mode
 * is 0, and to NowPlayingUi.LyricLines for any other mode.
 */
package com.jl.music.library.ui;

public final class ContentPairLambda implements H4.p {
    public final int mode;
    public final H4.a_2 content;
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes first, then mode, then
     * content.
     */
    public ContentPairLambda(int changed, int mode, H4.a_2 content) {
        this.mode = mode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        H4.a_2 content = this.content;
        int changed = this.changed;
        ((Integer) p2).intValue();
        // The unboxed p2 is discarded. Only the stored changed value, with bit 0 set, reaches
        // either call.
        switch (this.mode) {
            case 0:
                LibraryScreensKt.BackButton(content, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                NowPlayingUi.LyricLines(content, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
