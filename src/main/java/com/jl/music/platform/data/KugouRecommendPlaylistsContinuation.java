/*
 * Resumes MusicRepository.kugouRecommendPlaylists after its one suspension point. invokeSuspend
 * puts the delivered outcome in result, sets the resumption flag and calls the method again with
 * 0, 0 and this object, letting any JSONException from the continued work propagate.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {995}, m = "kugouRecommendPlaylists")
public final class KugouRecommendPlaylistsContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouRecommendPlaylistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Without this bit the repository method could not recognise the object as its own paused
        // state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouRecommendPlaylists(0, 0, this);
    }
}
