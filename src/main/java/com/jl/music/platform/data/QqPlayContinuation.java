/*
 * Resume state for MusicRepository.qqPlay, holding only label, the result passed to o and the
 * owning repository, with no saved object slots.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.qqPlay}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1489}, m = "qqPlay")
public final class QqPlayContinuation extends A4.c_2 {
    int label;
    Object result;
    final MusicRepository this$0;

    public QqPlayContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // After label gets the sign bit (2 becomes -2147483646), o calls qqPlay with null and
        // this; a JSONException from it propagates out of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqPlay(null, this);
    }
}
