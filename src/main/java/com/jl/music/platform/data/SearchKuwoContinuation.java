/*
 * Resume state for MusicRepository.searchKuwo, with two saved object slots, label, the result
 * passed to o and the repository.
 */
package com.jl.music.platform.data;

/** Continuation of the suspend function {@code MusicRepository.searchKuwo}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {253, 287}, m = "searchKuwo")
public final class SearchKuwoContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public SearchKuwoContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE turns label 2 into -2147483646 and keeps its low bits;
        // searchKuwo then runs with null, 0 and this.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.searchKuwo(null, 0, this);
    }
}
