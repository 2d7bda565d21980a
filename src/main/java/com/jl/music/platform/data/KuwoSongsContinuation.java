/*
 * Continuation for MusicRepository.kuwoSongs, which suspends at two points and keeps several
 * values across them. Each resume arrives at invokeSuspend, which records the outcome and calls
 * kuwoSongs with null, 0 and this object.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {905, 913}, m = "kuwoSongs")
public final class KuwoSongsContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoSongsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Marks a resumption; kuwoSongs then relies on label's low bits to choose which of its two
        // points to continue from.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoSongs(null, 0, this);
    }
}
