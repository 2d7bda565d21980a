/*
 * Composable content that shows SongScreens.RankingDetailScreen for the Board in albumState, with
 * renderer passed through, and shows nothing while that holder is null. The screen's callback is a
 * StateSetterAction with id 1, which sets selectedState to null. It is built only when
 * composer.h() returns the i_2.a_2.a marker; otherwise the object from composer.h() is passed on.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.Board;
import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.SongScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class AlbumItemContent implements Function2 {
    public final h0_2<Board> albumState;
    public final h0_2<Board> selectedState;
    public final Function2<MusicSong, List<MusicSong>, Unit> renderer;

    public AlbumItemContent(Function2 renderer, h0_2 albumState, h0_2 selectedState) {
        this.albumState = albumState;
        this.renderer = renderer;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        i_2 composer = (i_2) composerArg;
        // When the low two bits of changed equal 2 and composer.t() is true, only composer.w()
        // runs and no screen is built.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            Board album = this.albumState.getValue();
            if (album != null) {
                // composer.r with album.id here and composer.H after the screen call run only on
                // the non-null path, so they must be added or removed together.
                composer.r(-1771403243, album.id);
                composer.L(-1771399328);
                Object remembered = composer.h();
                if (remembered == i_2.a_2.a) {
                    remembered = new StateSetterAction(this.selectedState, 1);
                    composer.F(remembered);
                }
                composer.E();
                SongScreens.RankingDetailScreen(album, (Function0) remembered, this.renderer, null, composer, 48);
                composer.H();
            }
        }
        return unit;
    }
}
