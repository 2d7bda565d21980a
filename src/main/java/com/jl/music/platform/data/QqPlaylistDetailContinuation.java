/*
 * Resume state for MusicRepository.qqPlaylistDetail, keeping two saved object slots, label, the
 * result passed to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.qqPlaylistDetail}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1136}, m = "qqPlaylistDetail")
public final class QqPlaylistDetailContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public QqPlaylistDetailContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // The sign bit is OR-ed into label, turning 1 into -2147483647 while the low bits survive;
        // qqPlaylistDetail then gets null and this, and any JSONException it throws propagates out
        // of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqPlaylistDetail(null, this);
    }
}
