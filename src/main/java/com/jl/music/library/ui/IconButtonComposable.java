/*
 * Draws an icon surface whose press action calls onClick for one song, together with the songs
 * state. The press action is a ListCallbackAction built from onClick, songs and song. It is stored
 * through composer.F and built again only when composer.K reports true for onClick or for song, or
 * when the slot holds the empty marker.
 */
package com.jl.music.library.ui;

import com.jl.music.lrh.compose.SpringPreset;
import com.jl.music.platform.data.MusicSong;
import java.util.List;

public final class IconButtonComposable implements H4.p {
    public final H4.p<MusicSong, List<MusicSong>, w4.s_2> onClick;

    public final MusicSong song;

    public final androidx.compose.runtime.h0_2<List<MusicSong>> songs;

    public IconButtonComposable(H4.p<? super MusicSong, ? super List<MusicSong>, w4.s_2> onClick, MusicSong song, androidx.compose.runtime.h0_2<List<MusicSong>> songs) {
        this.onClick = (H4.p<MusicSong, List<MusicSong>, w4.s_2>) (H4.p) onClick;
        this.song = song;
        this.songs = songs;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p1;
        // When the low two bits of p2 equal 2 and composer.t() returns true, only composer.w()
        // runs and nothing else is drawn.
        if ((((Number) p2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            C.e_2 shape = C.f_2.a;
            long color = ((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).G;
            androidx.compose.ui.i_2 modifier = androidx.compose.foundation.layout.p0_2.i(androidx.compose.ui.i_2.a_2.p, 32);
            SpringPreset preset = SpringPreset.ICON;
            composer.L(864729959);
            H4.p<MusicSong, List<MusicSong>, w4.s_2> onClick = this.onClick;
            boolean onClickChanged = composer.K(onClick);
            MusicSong song = this.song;
            // Only onClick and song are passed to composer.K; songs is not, so a new songs holder
            // by itself does not rebuild the action.
            boolean invalid = onClickChanged | composer.K(song);
            Object action = composer.h();
            // Rebuild the click action only when its inputs changed
            if (invalid || action == androidx.compose.runtime.i_2.a_2.a) {
                action = new ListCallbackAction(7, onClick, songs, song);
                composer.F(action);
            }
            H4.a_2 onPress = (H4.a_2) action;
            composer.E();
            // The color is field G of the value composer.x returns for
            // androidx.compose.material3.z.a, and IconComposables.iconContent supplies the surface
            // body.
            androidx.compose.material3.N1_2.a(coil.util.m_2.N(modifier, false, preset, null, null, onPress, composer, 390, 13), shape, color, 0L,
                    0.0F, 0.0F, null, IconComposables.iconContent, composer, 12582912, 120);
        }
        return w4.s_2.a;
    }
}
