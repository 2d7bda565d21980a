/*
 * Resume state for MusicRepository.qqRankBoards, keeping three saved object slots, label, the
 * result passed to o and the repository.
 */
package com.jl.music.platform.data;

/** Continuation of the suspend function {@code MusicRepository.qqRankBoards}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1087}, m = "qqRankBoards")
public final class QqRankBoardsContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MusicRepository this$0;

    public QqRankBoardsContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR-ing in the sign bit turns label 2 into -2147483646; qqRankBoards takes only the
        // continuation, so this object is its sole argument.
        this.label |= Integer.MIN_VALUE;
        MusicRepository repository = this.this$0;
        MusicRepository instance = MusicRepository.INSTANCE;
        return repository.qqRankBoards(this);
    }
}
