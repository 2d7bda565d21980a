/*
 * Tracks MusicRepository.kuwoRankBoards through two suspension points while keeping several object
 * values alive across the pauses. invokeSuspend stores each delivered result and re-enters
 * kuwoRankBoards, which uses label to find the point it stopped at.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {864, 878}, m = "kuwoRankBoards")
public final class KuwoRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Sign bit marks the call as a resumption; the remaining bits of label identify the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoRankBoards(this);
    }
}
