/*
 * Stores the paused state of MusicRepository.kuwoPlaylistDetail at its single suspension point.
 * invokeSuspend is the resume path: it saves the delivered outcome and calls kuwoPlaylistDetail
 * with null and this continuation so the method can finish.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 990, m = "kuwoPlaylistDetail")
public final class KuwoPlaylistDetailContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoPlaylistDetailContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Flags this call as a resumption so kuwoPlaylistDetail continues after the pause instead
        // of restarting.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoPlaylistDetail(null, this);
    }
}
