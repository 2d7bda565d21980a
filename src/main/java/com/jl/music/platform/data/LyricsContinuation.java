/*
 * Continuation for MusicRepository.lyrics, which has three suspension points. label records which
 * one was reached, and invokeSuspend resumes by storing the outcome and re-entering lyrics with
 * null and this object. A JSONException thrown while it continues propagates.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1511, 1516, 1534}, m = "lyrics")
public final class LyricsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public LyricsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Flags the resumption so lyrics continues from the right one of its three points.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lyrics(null, this);
    }
}
