/*
 * Continuation for MusicRepository.neteasePlaylistSongs, which suspends at one point and keeps an
 * int value across it. invokeSuspend stores what the awaited call produced, sets the resumption
 * flag and re-enters the method with null, 0 and itself, possibly throwing JSONException.
 */
package com.jl.music.platform.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.json.JSONException;

@DebugMetadata(c = "com.jl.music.lrh.data.MusicRepository", f = "MusicRepository.kt", l = 812, m = "neteasePlaylistSongs")
public final class NeteasePlaylistSongsContinuation extends ContinuationImpl {
    int I$0;
    int label;
    Object result;
    final MusicRepository this$0;

    public NeteasePlaylistSongsContinuation(MusicRepository musicRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        MusicRepository instance;
        this.result = obj;
        // Lets neteasePlaylistSongs recognise this object as its own paused state instead of
        // treating the call as new.
        this.label |= Integer.MIN_VALUE;
        MusicRepository musicRepository = this.this$0;
        instance = MusicRepository.INSTANCE;
        return musicRepository.neteasePlaylistSongs(null, 0, this);
    }
}
