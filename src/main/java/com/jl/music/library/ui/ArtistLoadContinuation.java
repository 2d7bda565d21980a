/*
 * Keeps the suspended state of BrowseScreensKt.loadArtists in one int slot, five object slots, a
 * label and the last result.
 */
package com.jl.music.library.ui;

@A4.e_2(c = "com.jl.music.lrh.ui.MusicBrowseScreensKt", f = "MusicBrowseScreens.kt", l = 426, m = "MusicArtistListScreen$load$99")
public final class ArtistLoadContinuation extends A4.c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit of label and keeps its low bits, before
        // loadArtists is re-entered with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return BrowseScreensKt.loadArtists(null, null, null, null, null, 0, this);
    }

    public ArtistLoadContinuation() {
        super(null);
        throw null;
    }

    public ArtistLoadContinuation(z4.d_2 completion) {
        super(completion);
    }
}
