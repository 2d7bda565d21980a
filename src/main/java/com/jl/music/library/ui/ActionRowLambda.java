/*
 * Holds a modifier, four H4.a_2 values and a changed mask, and in j hands them, with the composer
 * cast from p1, to one of two screen functions. Which function runs depends on the constructor
 * that built the object. The first constructor sets mode 0 and routes to MusicScreensKt.MinePage.
 * The second sets mode 1 and routes to NowPlayingUi.FullPlayer.
 */
package com.jl.music.library.ui;

public final class ActionRowLambda implements H4.p {
    public final int mode;
    public final H4.a_2 first;
    public final H4.a_2 second;
    public final H4.a_2 third;
    public final H4.a_2 fourth;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ActionRowLambda(androidx.compose.ui.i_2 modifier, H4.a_2 first, H4.a_2 second, H4.a_2 third, H4.a_2 fourth, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Takes the same values as the first constructor, but with modifier moved to the end; that
     * parameter order alone selects mode 1.
     */
    public ActionRowLambda(H4.a_2 first, H4.a_2 second, H4.a_2 third, H4.a_2 fourth, androidx.compose.ui.i_2 modifier, int changed) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        H4.a_2 first = this.first;
        H4.a_2 second = this.second;
        H4.a_2 third = this.third;
        H4.a_2 fourth = this.fourth;
        androidx.compose.ui.i_2 modifier = this.modifier;
        int changed = this.changed;
        ((Integer) p2).getClass();
        // Every mode other than 0 takes the default branch. Both calls get changed with bit 0 set,
        // so 6 becomes 7.
        switch (this.mode) {
            case 0: {
                MusicScreensKt.MinePage(androidx.compose.runtime.u_2.p(changed | 1), first, second, third, fourth, (androidx.compose.runtime.i_2) p1, modifier);
                return w4.s_2.a;
            }
            default:
                NowPlayingUi.FullPlayer(androidx.compose.runtime.u_2.p(changed | 1), first, second, third, fourth, (androidx.compose.runtime.i_2) p1, modifier);
                return w4.s_2.a;
        }
    }
}
