/*
 * Tracks neteaseMatchPlay across two suspension points while keeping several object values saved.
 * invokeSuspend reaches the repository method through the static accessMatchPlay-style accessor
 * MusicRepository.accessNeteaseMatchPlay, passing the owning repository first, then null, null and
 * itself.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {1369, 1374}, m = "neteaseMatchPlay")
public final class NeteaseMatchPlayContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteaseMatchPlayContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the resumption, and the low bits of label still identify the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return MusicRepository.accessNeteaseMatchPlay(this.this$0, null, null, this);
    }
}
