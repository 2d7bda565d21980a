package com.jl.music.library.ui;

import android.content.Context;
import com.jl.music.platform.data.Playlist;

/**
 * Draws the favourite toggle button for a playlist, followed by an 8-wide spacer.
 */
public final class FavoriteButtonContent implements H4.p {

    public final Context context;
    public final androidx.compose.runtime.h0_2<Boolean> favoriteState;
    public final androidx.compose.runtime.h0_2<Playlist> playlistState;

    public FavoriteButtonContent(Context context, androidx.compose.runtime.h0_2<Boolean> favoriteState,
            androidx.compose.runtime.h0_2<Playlist> playlistState) {
        this.context = context;
        this.favoriteState = favoriteState;
        this.playlistState = playlistState;
    }

    @Override
    public final Object j(Object composerObj, Object changedObj) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        // When the low two bits are 2 and the composer allows skipping, the body is skipped and
        // the last output is kept.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            androidx.compose.runtime.h0_2<Boolean> favoriteState = this.favoriteState;
            boolean favorite = favoriteState.getValue().booleanValue();
            composer.L(-754991861);
            Context context = this.context;
            // The action is rebuilt only when context or favoriteState changes, or when nothing
            // has been remembered yet.
            boolean changed = composer.m(context) | composer.K(favoriteState);
            Object remembered = composer.h();
            if (changed || remembered == androidx.compose.runtime.i_2.a_2.a) {
                // favoriteState serves as the status state and kind 0 selects the toggle path, so
                // a tap flips the favourite.
                remembered = new FavoriteToggleAction(context, playlistState, favoriteState, 0);
                composer.F(remembered);
            }
            H4.a_2 onToggle = (H4.a_2) remembered;
            composer.E();
            SongComposablesKt2.ToggleIconButton(0, onToggle, composer, null, favorite);
            androidx.compose.foundation.layout.d_2.a(composer,
                    androidx.compose.foundation.layout.p0_2.l(androidx.compose.ui.i_2.a_2.p, 8));
        }
        return w4.s_2.a;
    }
}
