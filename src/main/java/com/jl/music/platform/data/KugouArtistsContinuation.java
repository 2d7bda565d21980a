/*
 * Carries the paused state of MusicRepository.kugouArtists across its single suspension point.
 * invokeSuspend records what the awaited call produced, marks the state as resumed and calls
 * kugouArtists again, passing 0 and this object.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {610}, m = "kugouArtists")
public final class KugouArtistsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouArtistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // The sign bit is the resumption marker that kugouArtists checks on entry; without it the
        // method would treat this object as a fresh call.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouArtists(0, this);
    }
}
