/*
 * Resume state for MusicRepository.qqRecommendPlaylists, with one saved int slot I$0 and one saved
 * object slot L$0 next to label, the result passed to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.qqRecommendPlaylists}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1109}, m = "qqRecommendPlaylists")
public final class QqRecommendPlaylistsContinuation extends A4.c_2 {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public QqRecommendPlaylistsContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes -2147483647; the call then passes 0, 0
        // and this, and a JSONException propagates out of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqRecommendPlaylists(0, 0, this);
    }
}
