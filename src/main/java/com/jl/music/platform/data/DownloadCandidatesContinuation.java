/*
 * Resume state for MusicRepository.downloadCandidates, keeping five saved object slots L$0 to L$4
 * alongside label, the result passed to o and the repository in this$0.
 */
package com.jl.music.platform.data;

/** Continuation of the suspend function {@code MusicRepository.downloadCandidates}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1261, 1262, 1266, 1268, 1269}, m = "downloadCandidates")
public final class DownloadCandidatesContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final MusicRepository this$0;

    public DownloadCandidatesContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Only the sign bit is OR-ed in, so label 0 becomes -2147483648; downloadCandidates then
        // gets null, null and this.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadCandidates(null, null, this);
    }
}
