/*
 * Holds the suspended state of MusicRepository.kugouAllRankBoards, whose annotation lists one
 * suspension point. When the awaited work finishes, the coroutine runtime calls invokeSuspend,
 * which saves the outcome and calls the repository method again with this same object.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {382}, m = "kugouAllRankBoards")
public final class KugouAllRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouAllRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicRepository instance;
        this.result = obj;
        // Setting the sign bit lets kugouAllRankBoards tell a resumption from a first call when it
        // receives this object.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouAllRankBoards(this);
    }
}
