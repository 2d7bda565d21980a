/*
 * Resume state for MusicRepository.searchQq, holding one saved object slot, label, the result
 * passed to o and the repository.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.searchQq}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {208}, m = "searchQq")
public final class SearchQqContinuation extends A4.c_2 {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public SearchQqContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // label 3 becomes -2147483645 once the sign bit is OR-ed in; searchQq then gets null, 0
        // and this, and any JSONException it throws propagates out of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.searchQq(null, 0, this);
    }
}
