/*
 * Composable content that shows PlaylistScreensKt.PlaylistDetailScreen for the String in
 * textState, with renderer passed through, and shows nothing while that holder is null. Its
 * callback is a StateSetterAction with id 3, which sets selectedState to null. It is built only
 * when composer.h() returns the i_2.a_2.a marker.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.PlaylistScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StringItemContent implements Function2 {
    public final h0_2<String> selectedState;
    public final h0_2<String> textState;
    public final Function2<MusicSong, List<MusicSong>, Unit> renderer;

    public StringItemContent(Function2 renderer, h0_2 textState, h0_2 selectedState) {
        this.textState = textState;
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
            String str = this.textState.getValue();
            if (str != null) {
                // composer.r with the string here and composer.H after the screen run only on the
                // non-null path, so they must be changed together.
                composer.r(-1771374761, str);
                composer.L(-1771370877);
                Object remembered = composer.h();
                if (remembered == i_2.a_2.a) {
                    remembered = new StateSetterAction(this.selectedState, 3);
                    composer.F(remembered);
                }
                composer.E();
                PlaylistScreensKt.PlaylistDetailScreen(str, (Function0) remembered, this.renderer, null, composer, 48);
                composer.H();
            }
        }
        return unit;
    }
}
