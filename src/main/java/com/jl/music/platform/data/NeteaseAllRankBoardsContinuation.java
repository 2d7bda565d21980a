/*
 * Keeps MusicRepository.neteaseAllRankBoards paused at its single suspension point. When the
 * awaited call finishes, invokeSuspend saves the outcome and calls the method again, returning the
 * final result or the suspended marker. Parsing errors surface as JSONException.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {402}, m = "neteaseAllRankBoards")
public final class NeteaseAllRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseAllRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // The sign bit tells neteaseAllRankBoards that this object already holds its paused state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteaseAllRankBoards(this);
    }
}
