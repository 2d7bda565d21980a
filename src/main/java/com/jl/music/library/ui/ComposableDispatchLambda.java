/*
 * Forwards a stored modifier and changed mask, with the composer cast from p1, to one of four
 * composable functions chosen by mode. Mode 0 calls LoadingIndicator, 1 calls drawLoadingDots, 2
 * calls TimeRow, and any other value calls ProgressSlider.
 */
package com.jl.music.library.ui;

public final class ComposableDispatchLambda implements H4.p {
    public final int mode;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ComposableDispatchLambda(androidx.compose.ui.i_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        androidx.compose.ui.i_2 modifier = this.modifier;
        int changed = this.changed;
        ((Integer) p2).getClass();
        // The Integer in p2 is cast but its value is not used. Each branch passes changed with bit
        // 0 set, so a mask of 4 arrives as 5.
        switch (this.mode) {
            case 0:
                MusicScreensKt.LoadingIndicator(modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            case 1:
                PlayerScreenKt.drawLoadingDots(modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            case 2:
                NowPlayingUi.TimeRow(modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                NowPlayingUi.ProgressSlider(modifier, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
