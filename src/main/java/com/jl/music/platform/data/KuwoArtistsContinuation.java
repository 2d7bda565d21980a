/*
 * Carries MusicRepository.kuwoArtists across its single suspension point. When the runtime resumes
 * the coroutine, invokeSuspend stores the delivered value and re-enters kuwoArtists with 0 and
 * this continuation, so execution carries on after the pause.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {573}, m = "kuwoArtists")
public final class KuwoArtistsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoArtistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Tells kuwoArtists that this call is a resumption of the paused state and not a new
        // request.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoArtists(0, this);
    }
}
