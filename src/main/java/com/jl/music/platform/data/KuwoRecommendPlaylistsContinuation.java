/*
 * Resumes MusicRepository.kuwoRecommendPlaylists after its one suspension point, keeping an object
 * value and an int value across it. invokeSuspend stores the result and calls the method again
 * with 0, 0 and itself, and any JSONException raised during the continued parsing leaves through
 * it.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {964}, m = "kuwoRecommendPlaylists")
public final class KuwoRecommendPlaylistsContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KuwoRecommendPlaylistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Without this flag the method could not recognise this object as its own saved state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kuwoRecommendPlaylists(0, 0, this);
    }
}
