/*
 * Resumes MusicRepository.neteasePlaylistList after its one suspension point by storing the
 * delivered result and calling neteasePlaylistList with 0 and this continuation. The method's
 * return value, or the suspended marker, is passed straight back, and a JSONException propagates.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {483}, m = "neteasePlaylistList")
public final class NeteasePlaylistListContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteasePlaylistListContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Sign bit set so the repository method treats this call as a continuation of earlier
        // work.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteasePlaylistList(0, this);
    }
}
