/*
 * Starts playback of the queue entry at a fixed index, using the player's current queue.
 */
package com.jl.music.library.ui;

import android.content.Context;
import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.MusicSong;
import com.jl.music.player.MusicPlayer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaySongAction implements Function0 {
    public final int index;

    public PlaySongAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        List list = MusicPlayer.getQueue();
        Context context = MusicPlayer.appContext;
        // Nothing happens without an app context or when the login check fails.
        if (context == null || !LoginGuard.ensureLoggedIn(context)) {
            return Unit.INSTANCE;
        }
        // An index outside the queue, e.g. 5 for a five-song queue, is ignored; a valid one plays
        // with the whole list and 0L.
        if (index >= 0 && index < list.size()) {
            MusicPlayer.playFrom(context, (MusicSong) list.get(index), list, 0L);
        }
        return Unit.INSTANCE;
    }
}
