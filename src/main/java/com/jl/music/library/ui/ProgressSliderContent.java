/*
 * Composable content lambda that draws DialControls.LabeledPercentText from the captured text,
 * size, color and spacing, using the composer passed to j.
 */
package com.jl.music.library.ui;

public final class ProgressSliderContent implements H4.p {

    public final String text;
    public final float size;
    public final long color;
    public final float spacing;
    public final int flags;

    public ProgressSliderContent(String text, float size, long color, float spacing, int flags) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerObj, Object changedObj) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        ((Integer) changedObj).intValue();
        // The changed value passed to j is not used; flags with its low bit set goes to u_2.p
        // instead, so flags 6 is passed as 7.
        int changed = androidx.compose.runtime.u_2.p(flags | 1);
        DialControls.LabeledPercentText(text, size, color, spacing, composer, changed);
        return w4.s_2.a;
    }
}
