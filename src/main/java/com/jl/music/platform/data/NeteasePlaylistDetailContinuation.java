/*
 * Holds MusicRepository.neteasePlaylistDetail while it waits at its single suspension point.
 * invokeSuspend stores the delivered outcome and calls the method again with null, 0 and this
 * object. A JSONException raised while the response is parsed propagates out of the call.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 775, m = "neteasePlaylistDetail")
public final class NeteasePlaylistDetailContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteasePlaylistDetailContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // The top bit marks a resumption; without it neteasePlaylistDetail would not reuse this
        // saved state.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteasePlaylistDetail(null, 0, this);
    }
}
