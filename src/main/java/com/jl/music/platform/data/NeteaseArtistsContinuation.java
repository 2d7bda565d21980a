/*
 * Resumes MusicRepository.neteaseArtists after its one suspension point. invokeSuspend writes the
 * delivered value or failure into result, marks the resumption and calls neteaseArtists again with
 * 0 and this continuation. Any JSONException from the continued work propagates.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {517}, m = "neteaseArtists")
public final class NeteaseArtistsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseArtistsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Without this bit the method would treat the call as a new request and not reuse this
        // state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteaseArtists(0, this);
    }
}
