/*
 * Keeps a playlist and a state holder captured at construction. Each a() call writes the playlist
 * into trackState through setValue and returns w4.s_2.a.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

import com.jl.music.platform.data.OnlinePlaylist;

/**
 * Stores the OnlinePlaylist in trackState for every kind. A null value is stored unchanged.
 */
public final class AssignTrackAction implements H4.a_2 {
    public final int kind;
    public final OnlinePlaylist track;
    public final h0_2 trackState;

    public AssignTrackAction(OnlinePlaylist playlist2, h0_2 trackState, int kind) {
        this.kind = kind;
        this.track = playlist2;
        this.trackState = trackState;
    }

    @Override
    public final Object a() {
        // The switch never changes the outcome. To give one kind its own behaviour, edit only that
        // case and leave the shared write in the others.
        switch (this.kind) {
            case 0:
                this.trackState.setValue(this.track);
                return w4.s_2.a;
            case 1:
                this.trackState.setValue(this.track);
                return w4.s_2.a;
            default:
                this.trackState.setValue(this.track);
                return w4.s_2.a;
        }
    }
}
