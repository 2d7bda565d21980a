/*
 * Keeps MusicRepository.neteaseRankBoards paused at its single suspension point, with several
 * object values saved. The runtime resumes it through invokeSuspend, which records the outcome and
 * calls neteaseRankBoards again.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {818}, m = "neteaseRankBoards")
public final class NeteaseRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // The sign bit is the resumption marker the method checks when it receives this object.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        // Gives back the finished result, or the suspended marker if the method pauses again.
        return musicRepository.neteaseRankBoards(this);
    }
}
