/*
 * Resumes MusicRepository.kugouPlay after its one suspension point by storing the delivered value
 * and calling kugouPlay again with this continuation. A JSONException thrown while the method
 * continues leaves invokeSuspend and goes back to the coroutine runtime.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 1426, m = "kugouPlay")
public final class KugouPlayContinuation extends ContinuationImpl {
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouPlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Sign bit set so kugouPlay treats this call as a continuation of earlier work.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouPlay(null, this);
    }
}
