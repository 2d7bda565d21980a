/*
 * Holds MusicRepository.kuwoSourceIdOf while it waits at its one suspension point, keeping several
 * object values saved. invokeSuspend stores the delivered outcome, sets the resumption flag and
 * re-enters kuwoSourceIdOf with null and itself.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 927, m = "kuwoSourceIdOf")
public final class KuwoSourceIdOfContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoSourceIdOfContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // The sign bit lets kuwoSourceIdOf tell a resumed call from a first call when it receives
        // this object.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoSourceIdOf(null, this);
    }
}
