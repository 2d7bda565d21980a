/*
 * Continuation for MusicRepository.kuwoMatchPlay, which can pause at either of two suspension
 * points. label records which one was reached, and invokeSuspend re-enters the method with null,
 * null and this object once the awaited call finishes.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1342, 1345}, m = "kuwoMatchPlay")
public final class KuwoMatchPlayContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoMatchPlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        // Holds the value or exception the awaited call produced, which the method reads when it
        // continues.
        this.result = obj;
        // The sign bit marks the resumption while the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoMatchPlay(null, null, this);
    }
}
