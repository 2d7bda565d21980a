/*
 * Composable content that shows BrowseScreensKt.PlaylistDetailScreen for the MusicArtist in
 * playlistState, passing renderer and the current nameState value, and shows nothing while
 * playlistState is null. Its callback is a StateSetterAction with id 2, which sets selectedState
 * to null. That callback is built only when composer.h() returns the i_2.a_2.a marker.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicArtist;
import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.BrowseScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PlaylistItemContent implements Function2 {
    public final h0_2<String> nameState;
    public final h0_2<MusicArtist> playlistState;
    public final Function2<MusicSong, List<MusicSong>, Unit> renderer;
    public final h0_2<MusicArtist> selectedState;

    public PlaylistItemContent(Function2 renderer, h0_2 playlistState, h0_2 selectedState, h0_2 nameState) {
        this.playlistState = playlistState;
        this.renderer = renderer;
        this.selectedState = selectedState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            MusicArtist musicArtist = this.playlistState.getValue();
            if (musicArtist != null) {
                // composer.r with artistId here and composer.H after the screen run only when the
                // holder is non-null, so they must stay paired.
                composer.r(-1771389608, musicArtist.artistId);
                composer.L(-1771385827);
                Object remembered = composer.h();
                if (remembered == i_2.a_2.a) {
                    remembered = new StateSetterAction(this.selectedState, 2);
                    composer.F(remembered);
                }
                composer.E();
                // nameState is read on each run, so the screen gets the holder's current value.
                BrowseScreensKt.PlaylistDetailScreen(musicArtist, (Function0) remembered, this.renderer, this.nameState.getValue(), null, composer, 48);
                composer.H();
            }
        }
        return unit;
    }
}
