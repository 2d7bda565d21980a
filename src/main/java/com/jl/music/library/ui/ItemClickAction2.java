package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction2 implements Function0 {
    public final int kind;
    public final Function1 onPlaylistClick;
    /**
     * Handed to onPlaylistClick as it is; if it is null, the callback receives null.
     */
    public final MusicSong playlist;

    public ItemClickAction2(Function1 onPlaylistClick, MusicSong playlist, int kind) {
        this.kind = kind;
        this.onPlaylistClick = onPlaylistClick;
        this.playlist = playlist;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                onPlaylistClick.invoke(playlist);
                return Unit.INSTANCE;
            case 1:
                onPlaylistClick.invoke(playlist);
                return Unit.INSTANCE;
            default:
                onPlaylistClick.invoke(playlist);
                return Unit.INSTANCE;
        }
    }
}
