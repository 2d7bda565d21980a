/*
 * Keeps MusicRepository.neteaseMatchId paused at its one suspension point. invokeSuspend records
 * the delivered outcome, flags the call as a resumption and re-enters neteaseMatchId with null and
 * this object so the method can finish its work.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 1575, m = "neteaseMatchId")
public final class NeteaseMatchIdContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseMatchIdContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // This flag is what neteaseMatchId checks to tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteaseMatchId(null, this);
    }
}
