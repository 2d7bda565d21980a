/*
 * Writes the captured MusicArtist into playerState with setValue whenever a() runs, then returns
 * w4.s_2.a. All three kind branches make the same write, so kind only tells instances apart. A
 * null artist is written as is.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

import com.jl.music.platform.data.MusicArtist;

public final class AssignPlayerAction implements H4.a_2 {
    public final int kind;
    public final MusicArtist player;
    public final h0_2 playerState;

    public AssignPlayerAction(MusicArtist artist, h0_2 playerState, int kind) {
        this.kind = kind;
        this.player = artist;
        this.playerState = playerState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.playerState.setValue(this.player);
                return w4.s_2.a;
            case 1:
                this.playerState.setValue(this.player);
                return w4.s_2.a;
            default:
                this.playerState.setValue(this.player);
                return w4.s_2.a;
        }
    }
}
