/*
 * Runs one of three download actions for a song, using a shared Boolean flag that mode 1 and the
 * default mode set before they start work. Mode 0 clears the flag, then calls SongDownloadTask
 * once the login check passes. Mode 1 launches downloadSongCoroutine in scope when the flag is
 * clear and login passes. Any other mode accepts a null song: it calls downloadCurrentSong when a
 * song exists and the flag is clear, and shows a toast when there is no song.
 */
package com.jl.music.library.ui;

import android.content.Context;
import com.jl.music.lrh.compose.SplashToast;
import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.MusicSong;

public final class MusicActionTask implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int mode;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState<Boolean> flag;
    public final MusicSong song;

    public MusicActionTask(Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState<Boolean> flag, MusicSong song) {
        this.mode = 0;
        this.context = context;
        this.scope = scope;
        this.flag = flag;
        this.song = song;
    }

    /**
     * This constructor takes mode explicitly, while the first one always uses mode 0.
     */
    public MusicActionTask(MusicSong song, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState<Boolean> flag, int mode) {
        this.mode = mode;
        this.song = song;
        this.context = context;
        this.scope = scope;
        this.flag = flag;
    }

    @Override
    public final kotlin.Unit invoke() {
        Context context = this.context;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        androidx.compose.runtime.MutableState<Boolean> flag = this.flag;
        MusicSong song = this.song;
        switch (this.mode) {
            case 0:
                // Mode 0 clears the flag before the login check, so the flag is false even
                // when no download starts.
                flag.setValue(Boolean.FALSE);
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return kotlin.Unit.INSTANCE;
                }
                SongDownloadTaskKt.SongDownloadTask(context, scope, song);
                return kotlin.Unit.INSTANCE;
            case 1:
                // A true flag returns at once, so calling again while the flag is set launches
                // nothing. The flag is set only after login succeeds, so a failed login leaves it
                // false.
                if (flag.getValue().booleanValue()) {
                    return kotlin.Unit.INSTANCE;
                }
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return kotlin.Unit.INSTANCE;
                }
                flag.setValue(Boolean.TRUE);
                // The same flag state object goes into downloadSongCoroutine along with context
                // and song.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DownloadSongCoroutineKt.downloadSongCoroutine(context, song, flag, c));
                return kotlin.Unit.INSTANCE;
            default:
                // When song is null the login check is skipped, so the toast path never asks for
                // login.
                if (song != null && !LoginGuard.ensureLoggedIn(context)) {
                    return kotlin.Unit.INSTANCE;
                }
                // Song set and flag false starts a download; song set and flag true does nothing;
                // song null shows the toast whatever the flag holds.
                if (!flag.getValue().booleanValue() && song != null) {
                    flag.setValue(Boolean.TRUE);
                    CurrentSongDownloaderKt.downloadCurrentSong(scope, context, song, flag);
                } else if (song == null) {
                    SplashToast.showToast(context, "还没有正在播放的歌曲");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
