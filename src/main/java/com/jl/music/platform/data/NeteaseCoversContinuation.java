/*
 * Holds the state of MusicRepository.neteaseCovers across its single suspension point. The runtime
 * resumes it through invokeSuspend, which stores the outcome and re-enters neteaseCovers with null
 * and this object.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {193}, m = "neteaseCovers")
public final class NeteaseCoversContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseCoversContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Sets the top bit so neteaseCovers recognises this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        // Returns the method's finished result, or the suspended marker if it pauses again.
        return musicRepository.neteaseCovers(null, this);
    }
}
