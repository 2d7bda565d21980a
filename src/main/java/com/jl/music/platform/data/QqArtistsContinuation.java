/*
 * Resume state for MusicRepository.qqArtists; it saves no objects, only label, the result passed
 * to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.qqArtists}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {543}, m = "qqArtists")
public final class QqArtistsContinuation extends A4.c_2 {
    int label;
    Object result;
    final MusicRepository this$0;

    public QqArtistsContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // Setting the sign bit keeps the low bits, so label 1 becomes -2147483647; qqArtists is
        // then called with 0 and this.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqArtists(0, this);
    }
}
