/*
 * Click action whose kind chooses between two jobs on a pair of Compose state holders. Kind 0
 * checks login, toggles the favorite mark of the playlist in playlistState and reports the outcome
 * in a toast. Every other kind reloads the saved playlists into playlistState and writes 1 to
 * statusState, so statusState holds a Boolean for kind 0 and an int otherwise.
 */
package com.jl.music.library.ui;

import android.content.Context;
import android.os.Handler;
import com.jl.music.lrh.compose.SplashToast;
import com.jl.music.platform.data.FavoriteStore;
import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.Playlist;
import com.jl.music.platform.data.PlaylistStore;

public final class FavoriteToggleAction implements H4.a_2 {

    public final int kind;
    public final Context context;
    public final androidx.compose.runtime.h0_2 playlistState;
    public final androidx.compose.runtime.h0_2 statusState;

    public FavoriteToggleAction(Context context, androidx.compose.runtime.h0_2 playlistState,
            androidx.compose.runtime.h0_2 statusState, int kind) {
        this.kind = kind;
        this.context = context;
        this.playlistState = playlistState;
        this.statusState = statusState;
    }

    @Override
    public final Object a() {
        androidx.compose.runtime.h0_2 statusState = this.statusState;
        androidx.compose.runtime.h0_2 playlistState = this.playlistState;
        Context context = this.context;
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.h0_2 loginState = LoginGuard.showLoginPrompt;
                    // If ensureLoggedIn returns false, neither state changes and no toast appears;
                    // the action still returns normally.
                    if (LoginGuard.ensureLoggedIn(context)) {
                        FavoriteStore store = FavoriteStore.INSTANCE;
                        Playlist value = (Playlist) playlistState.getValue();
                        store.getClass();
                        // The new status is whatever toggleFavoritePlaylist returns, not a locally
                        // flipped value.
                        statusState.setValue(FavoriteStore.toggleFavoritePlaylist(context, value));
                        Handler handler = SplashToast.mainHandler;
                        // Reads statusState after the write above, so true shows a message with
                        // the playlist name and false shows the cancel message.
                        SplashToast.showToast(context,
                                ((Boolean) statusState.getValue()).booleanValue()
                                ? "已收藏歌单：" + ((Playlist) playlistState.getValue()).name
                                : "已取消收藏");
                    }
                    return w4.s_2.a;
                }
            default:
                {
                    androidx.compose.runtime.f0_2 playlists = PlaylistStore.playlistsState;
                    playlistState.setValue(PlaylistStore.loadPlaylists(context));
                    statusState.setValue(1);
                    return w4.s_2.a;
                }
        }
    }
}
