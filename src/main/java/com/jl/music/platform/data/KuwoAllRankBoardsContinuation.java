/*
 * Holds the pause state of MusicRepository.kuwoAllRankBoards, which suspends at one point and
 * keeps no saved values other than label and result. invokeSuspend records the outcome and calls
 * kuwoAllRankBoards again.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {429}, m = "kuwoAllRankBoards")
public final class KuwoAllRankBoardsContinuation extends ContinuationImpl {
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoAllRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Sign bit marks this as a resumption for kuwoAllRankBoards.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        // The returned value is either the method's finished result or the suspended marker.
        return musicRepository.kuwoAllRankBoards(this);
    }
}
