/*
 * Resume state for MusicRepository.artistSongs, with one saved object slot L$0, label, the result
 * passed to o and the owning repository in this$0.
 */
package com.jl.music.platform.data;

import org.json.JSONException;

/** Continuation of the suspend function {@code MusicRepository.artistSongs}. */
@A4.e_2(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = {640, 644}, m = "artistSongs")
public final class ArtistSongsContinuation extends A4.c_2 {
    Object L$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public ArtistSongsContinuation(MusicRepository repository, A4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object o(Object result) throws JSONException {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647 before
        // artistSongs is called with null, 0, null and this.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.artistSongs(null, 0, null, this);
    }
}
