package com.jl.music.library.ui;

import android.content.Context;
import com.jl.music.lrh.compose.SplashToast;
import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.MusicSong;

/**
 * The four-argument constructor always uses mode 0. The five-argument one takes any mode, and
 * every value other than 0 and 1 uses the default branch.
 */
public final class MusicActionTask implements H4.a_2 {
    public final int mode;
    public final Context context;
    public final kotlinx.coroutines.y_2 scope;
    public final androidx.compose.runtime.h0_2 playingState;
    public final MusicSong song;

    public MusicActionTask(Context context, kotlinx.coroutines.y_2 scope, androidx.compose.runtime.h0_2 playingState, MusicSong song) {
        this.mode = 0;
        this.context = context;
        this.scope = scope;
        this.playingState = playingState;
        this.song = song;
    }

    public MusicActionTask(MusicSong song, Context context, kotlinx.coroutines.y_2 scope, androidx.compose.runtime.h0_2 playingState, int mode) {
        this.mode = mode;
        this.song = song;
        this.context = context;
        this.scope = scope;
        this.playingState = playingState;
    }

    @Override
    public final Object a() {
        Context context = this.context;
        kotlinx.coroutines.y_2 scope = this.scope;
        androidx.compose.runtime.h0_2 playingState = this.playingState;
        MusicSong song = this.song;
        switch (this.mode) {
            case 0:
                // Mode 0 clears the playing flag before the login check, so the flag is false even
                // when no download starts.
                playingState.setValue(Boolean.FALSE);
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return w4.s_2.a;
                }
                kotlinx.coroutines.B_2.k(scope, null, null, new SongDownloadTask(context, song, null), 3);
                return w4.s_2.a;
            case 1:
                // A true flag means a download is already running, so repeated taps launch
                // nothing.
                if (((Boolean) playingState.getValue()).booleanValue()) {
                    return w4.s_2.a;
                }
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return w4.s_2.a;
                }
                // The flag is set before the coroutine is launched, so a second tap arriving
                // before it runs is still ignored.
                playingState.setValue(Boolean.TRUE);
                kotlinx.coroutines.B_2.k(scope, null, null, new DownloadSongCoroutine(context, song, playingState, null), 3);
                return w4.s_2.a;
            default:
                // The login check runs only when there is a song. With no song, a toast is shown
                // and no login is asked for.
                if (song != null && !LoginGuard.ensureLoggedIn(context)) {
                    return w4.s_2.a;
                }
                if (!((Boolean) playingState.getValue()).booleanValue() && song != null) {
                    playingState.setValue(Boolean.TRUE);
                    kotlinx.coroutines.B_2.k(scope, null, null, new CurrentSongDownloader(context, song, playingState, null), 3);
                } else if (song == null) {
                    SplashToast.showToast(context, "还没有正在播放的歌曲");
                }
                return w4.s_2.a;
        }
    }
}
