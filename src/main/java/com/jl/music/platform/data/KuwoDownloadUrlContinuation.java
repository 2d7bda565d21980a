/*
 * State holder for MusicRepository.kuwoDownloadUrl, which suspends at one point. invokeSuspend is
 * how the runtime resumes it: the awaited result or failure goes into result, and kuwoDownloadUrl
 * is called again with null, null and this object.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 1292, m = "kuwoDownloadUrl")
public final class KuwoDownloadUrlContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoDownloadUrlContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Sets the sign bit so the method reuses this object's state rather than treating the call
        // as new.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoDownloadUrl(null, null, this);
    }
}
