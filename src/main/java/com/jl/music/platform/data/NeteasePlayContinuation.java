/*
 * Continuation for MusicRepository.neteasePlay, which can pause at either of two suspension
 * points. label records the point that was reached, and invokeSuspend re-enters neteasePlay with
 * null, null and this object after storing the awaited outcome.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1467, 1473}, m = "neteasePlay")
public final class NeteasePlayContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteasePlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Tells neteasePlay that this is a resumption, so it continues from the recorded point
        // instead of starting a new request.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteasePlay(null, null, this);
    }
}
