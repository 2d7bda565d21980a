/*
 * Saves the state of MusicRepository.kugouPlaylistDetail while it waits at its single suspension
 * point. On resume, invokeSuspend hands the awaited result back by storing it in result and
 * re-entering kugouPlaylistDetail. JSON parsing failures after that point propagate out as
 * JSONException.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1029}, m = "kugouPlaylistDetail")
public final class KugouPlaylistDetailContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouPlaylistDetailContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Marks a resumption so the method picks up where it stopped rather than starting over.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouPlaylistDetail(null, this);
    }
}
