/*
 * Tracks MusicRepository.kugouMatchPlay through its two suspension points, with label recording
 * where it stopped. Each resume goes through invokeSuspend, which stores the result and re-enters
 * kugouMatchPlay with null and this continuation.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1355, 1358}, m = "kugouMatchPlay")
public final class KugouMatchPlayContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouMatchPlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Flags the call as a resumption; the lower bits of label still say which of the two
        // suspension points to continue from.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouMatchPlay(null, this);
    }
}
