/*
 * Keeps MusicRepository.kugouRankBoards alive across its two suspension points, with label
 * identifying which one was reached. invokeSuspend returns whatever the re-entered method returns:
 * the final result, or the suspended marker if it pauses again.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {680, 698}, m = "kugouRankBoards")
public final class KugouRankBoardsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouRankBoardsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        // Must be written before re-entry, because the method reads the awaited value or failure
        // from here.
        this.result = obj;
        // Sign bit tells kugouRankBoards that this object already holds its state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouRankBoards(this);
    }
}
