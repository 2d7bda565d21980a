/*
 * Holds the paused state of MusicRepository.neteaseRecommendPlaylists at its one suspension point.
 * invokeSuspend saves the delivered value or failure, marks the resumption and calls the method
 * with 0 and this object. A JSONException from the continued parsing propagates out.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {738}, m = "neteaseRecommendPlaylists")
public final class NeteaseRecommendPlaylistsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseRecommendPlaylistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Without this bit the method would treat the call as a new request and not continue from
        // the pause.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteaseRecommendPlaylists(0, this);
    }
}
