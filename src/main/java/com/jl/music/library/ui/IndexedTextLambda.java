/*
 * Carries an index, a changed mask and one payload in data. The payload's type depends on the
 * constructor: an H4.l_2 in mode 0 or a String in mode 1. j casts data back to that type and calls
 * SelectableChipRow for mode 0 or CoverBackground otherwise.
 */
package com.jl.music.library.ui;

public final class IndexedTextLambda implements H4.p {
    public final int mode;
    public final int index;
    public final Object data;
    public final int changed;

    public IndexedTextLambda(String text, int index, int changed) {
        this.mode = 1;
        this.data = text;
        this.index = index;
        this.changed = changed;
    }

    public IndexedTextLambda(int index, int changed, H4.l_2 onSelect) {
        this.mode = 0;
        this.index = index;
        this.data = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        int index = this.index;
        Object data = this.data;
        int changed = this.changed;
        ((Integer) p2).intValue();
        // The cast of data relies on mode matching the constructor. Both constructors set mode
        // themselves and the fields are final, so a String always reaches CoverBackground and an
        // H4.l_2 always reaches SelectableChipRow.
        switch (this.mode) {
            case 0:
                LibraryScreensKt.SelectableChipRow(index, (H4.l_2) data, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
            default:
                NowPlayingUi.CoverBackground((String) data, index, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(changed | 1));
                return w4.s_2.a;
        }
    }
}
