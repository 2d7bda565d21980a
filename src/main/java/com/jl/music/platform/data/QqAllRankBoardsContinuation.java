/*
 * Continuation for MusicRepository.qqAllRankBoards, which has one suspension point. When the
 * awaited work finishes, invokeSuspend saves the outcome and calls the method again, returning its
 * result or the suspended marker. JSONException from parsing propagates.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {451}, m = "qqAllRankBoards")
public final class QqAllRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public QqAllRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        // Written before re-entry, because qqAllRankBoards reads the awaited value or failure from
        // here.
        this.result = obj;
        // Marks the call as a resumption for qqAllRankBoards.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.qqAllRankBoards(this);
    }
}
