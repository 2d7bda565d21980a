/*
 * Keeps the state of MusicRepository.kuwoHdPlay across its one suspension point. On resume,
 * invokeSuspend stores the outcome, flags the call as a resumption and re-enters kuwoHdPlay,
 * returning its result or the suspended marker.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 1320, m = "kuwoHdPlay")
public final class KuwoHdPlayContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoHdPlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // The set top bit is what kuwoHdPlay checks to tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoHdPlay(null, null, this);
    }
}
