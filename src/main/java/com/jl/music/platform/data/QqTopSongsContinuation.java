/*
 * Resume state for MusicRepository.qqTopSongs, with no saved slots: just label, the result passed
 * to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.qqTopSongs}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1082}, m = "qqTopSongs")
public final class QqTopSongsContinuation extends A4.c_2 {
    int label;
    Object result;
    final MusicRepository this$0;

    public QqTopSongsContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // The sign bit is set without touching the low bits, so label 2 becomes -2147483646;
        // qqTopSongs then gets null, 0 and this.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqTopSongs(null, 0, this);
    }
}
