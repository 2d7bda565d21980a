/*
 * Continuation for MusicRepository.neteaseDirect, which suspends at one point and keeps two object
 * values across it. invokeSuspend resumes the method by storing what the awaited call produced and
 * calling neteaseDirect with null, null and itself.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 1457, m = "neteaseDirect")
public final class NeteaseDirectContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseDirectContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // The sign bit marks this call as a resumption, so the method reads its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteaseDirect(null, null, this);
    }
}
