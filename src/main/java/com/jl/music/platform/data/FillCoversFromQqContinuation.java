/*
 * Resume state for MusicRepository.fillCoversFromQq with two saved object slots; o stores the
 * incoming result and calls fillCoversFromQq on this$0 with null, null and itself.
 */
package com.jl.music.platform.data;

/** Continuation of the suspend function {@code MusicRepository.fillCoversFromQq}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {296}, m = "fillCoversFromQq")
public final class FillCoversFromQqContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public FillCoversFromQqContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE keeps the low bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.fillCoversFromQq(null, null, this);
    }
}
