/*
 * Resume state for MusicRepository.resolveUrl, with two saved object slots, label, the result
 * passed to o and the repository.
 */
package com.jl.music.platform.data;

/** Continuation of the suspend function {@code MusicRepository.resolveUrl}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1224, 1225, 1226, 1227, 1238}, m = "resolveUrl")
public final class ResolveUrlContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MusicRepository this$0;

    public ResolveUrlContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // label 4 becomes -2147483644 after the sign bit is OR-ed in; resolveUrl is then called
        // with null, null and this.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveUrl(null, null, this);
    }
}
