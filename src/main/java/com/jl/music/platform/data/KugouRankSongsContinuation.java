/*
 * Continuation for MusicRepository.kugouRankSongs, which has one suspension point. It keeps both
 * object and int values across the pause, and invokeSuspend resumes by storing the outcome and
 * calling kugouRankSongs with null, 0 and itself. It can throw JSONException.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 713, m = "kugouRankSongs")
public final class KugouRankSongsContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public KugouRankSongsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // The top bit distinguishes a resumption from a first call, and the method relies on it to
        // reuse this object.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.kugouRankSongs(null, 0, this);
    }
}
