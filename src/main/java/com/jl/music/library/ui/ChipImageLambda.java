package com.jl.music.library.ui;

import android.content.Context;
import R.ActionRunner;
import com.jl.music.lrh.compose.SpringPreset;
import com.jl.music.platform.data.MusicSong;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shapes.RoundedShape;
import shapes.ShapeDefaults;

/**
 * Draws a rounded chip through N1_2.a, with PlayerUiLambdas.clearLabelContent as its content.
 * Clicking it runs ActionRunner kind 10 with the context and songsState.
 */
public final class ChipImageLambda implements Function2 {
    public final Context context;
    public final androidx.compose.runtime.h0_2<List<MusicSong>> songsState;

    public ChipImageLambda(Context activity, androidx.compose.runtime.h0_2<List<MusicSong>> list) {
        this.context = activity;
        this.songsState = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            RoundedShape shape = ShapeDefaults.ROUNDED;
            long color = ((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).G;
            androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.p;
            SpringPreset preset = SpringPreset.CHIP;
            composer.L(-1323271840);
            Context context = this.context;
            // Only the context is compared here. The ActionRunner keeps the songsState it was
            // built with until the context changes or h() returns the sentinel.
            boolean changed = composer.m(context);
            Object rememberedValue = composer.h();
            if (changed || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                rememberedValue = new ActionRunner(10, context, songsState);
                composer.F(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.E();
            androidx.compose.material3.N1_2.a(coil.util.m_2.N(modifier, false, preset, null, null, onClick, composer, 390, 13),
                    shape, color, 0L, 0.0f, 0.0f, null, PlayerUiLambdas.clearLabelContent, composer, 12582912, 120);
        }
        return Unit.INSTANCE;
    }
}
