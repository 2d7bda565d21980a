/*
 * Composable content that shows SongScreens.PlaylistDetailScreen for the OnlinePlaylist in
 * valueState, with renderer passed through, and shows nothing while that holder is null. Its
 * callback is a StateSetterAction with id 0, which sets selectedState to null. It is built only
 * when composer.h() returns the i_2.a_2.a marker.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicSong;
import com.jl.music.platform.data.OnlinePlaylist;
import com.jl.music.library.ui.SongScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TrackItemContent implements Function2 {
    public final Function2<MusicSong, List<MusicSong>, Unit> renderer;
    public final h0_2<OnlinePlaylist> selectedState;
    public final h0_2<OnlinePlaylist> valueState;

    public TrackItemContent(Function2 renderer, h0_2 valueState, h0_2 selectedState) {
        this.valueState = valueState;
        this.renderer = renderer;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            OnlinePlaylist playlist2 = this.valueState.getValue();
            if (playlist2 != null) {
                // composer.r with playlist2.id here and composer.H after the screen run only when
                // the playlist is non-null, so they must stay paired.
                composer.r(-1771416933, playlist2.id);
                composer.L(-1771412801);
                Object remembered = composer.h();
                if (remembered == i_2.a_2.a) {
                    remembered = new StateSetterAction(this.selectedState, 0);
                    composer.F(remembered);
                }
                composer.E();
                SongScreens.PlaylistDetailScreen(playlist2, (Function0) remembered, this.renderer, null, composer, 48);
                composer.H();
            }
        }
        return unit;
    }
}
