/*
 * Resume state for MusicRepository.searchNetease, keeping two saved object slots, label, the
 * result passed to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.searchNetease}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {151, 174}, m = "searchNetease")
public final class SearchNeteaseContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public SearchNeteaseContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // Only the sign bit is added, so label 1 becomes -2147483647; searchNetease then runs with
        // null, 0 and this, and a JSONException from it propagates out of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.searchNetease(null, 0, this);
    }
}
