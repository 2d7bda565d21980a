/*
 * Composable content lambda that draws DialControls.RotateHintSlider with the captured size and
 * onChange callback, using the composer passed to j.
 */
package com.jl.music.library.ui;

public final class SeekBarContent implements H4.p {

    public final float size;
    public final H4.l_2 onChange;
    public final int flags;

    public SeekBarContent(float size, H4.l_2 onChange, int flags) {
        this.size = size;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerObj, Object changedObj) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        ((Integer) changedObj).intValue();
        // The passed changed value is ignored; u_2.p receives flags with bit 0 set, so 4 becomes
        // 5.
        int changed = androidx.compose.runtime.u_2.p(flags | 1);
        DialControls.RotateHintSlider(size, onChange, composer, changed);
        return w4.s_2.a;
    }
}
