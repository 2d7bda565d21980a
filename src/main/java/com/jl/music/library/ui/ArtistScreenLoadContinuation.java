/*
 * Resumption object for the suspending ArtistPageLoader.loadArtistSongs, whose fields L$0–L$4, I$0
 * and label are left for that method to fill and read. On resume, invokeSuspend records the
 * delivered value and calls loadArtistSongs again, passing this object.
 */
package com.jl.music.library.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.ui.MusicBrowseScreensKt", f = "MusicBrowseScreens.kt", l = 558, m = "MusicArtistScreen$load$127")
public final class ArtistScreenLoadContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int I$0;
    int label;
    Object result;

    public ArtistScreenLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets bit 31 and leaves the lower bits alone, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ArtistPageLoader.loadArtistSongs(null, null, null, null, null, null, 0, this);
    }
}
