/*
 * Continuation object for a suspending playlist load: when resumed, it stores the result and
 * re-enters ArtistPageLoader.loadPlaylists with itself as the continuation.
 */
package com.jl.music.library.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.ui.MusicBrowseScreensKt", f = "MusicBrowseScreens.kt", l = {308}, m = "MusicPlaylistListScreen$load")
public final class MusicPlaylistListContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    // label holds the resume point, and the L$ and I$ fields keep saved values between
    // suspensions.
    int label;
    Object result;

    public MusicPlaylistListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ArtistPageLoader.loadPlaylists(null, null, null, null, null, null, 0, this);
    }
}
