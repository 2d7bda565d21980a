/*
 * Resume state for MusicRepository.searchKugou with one saved object slot; o records the result
 * and calls searchKugou on this$0.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.searchKugou}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {123}, m = "searchKugou")
public final class SearchKugouContinuation extends A4.c_2 {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public SearchKugouContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // Setting the sign bit changes label 1 into -2147483647; the call passes null, 0 and this,
        // and a JSONException from it propagates out of o.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.searchKugou(null, 0, this);
    }
}
