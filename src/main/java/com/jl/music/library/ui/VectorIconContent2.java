/*
 * Captures the full argument list of NowPlayingUi.b and replays that call with the composer it is
 * invoked with. The arguments are an icon, a description, a click action, a modifier, two floats,
 * a selected flag, a colour filter and two int bit sets.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VectorIconContent2 implements Function2 {
    public final Function0 onClick;
    public final String contentDescription;
    public final androidx.compose.ui.graphics.vector.c_2 icon;
    public final androidx.compose.ui.i_2 modifier;
    public final float elevation;
    public final float strokeWidth;
    public final boolean selected;
    public final androidx.compose.ui.graphics.w_2 colorFilter;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameter order matches the NowPlayingUi.b call, except that the composer is inserted just
     * before the two bit sets when the call is made.
     */
    public VectorIconContent2(androidx.compose.ui.graphics.vector.c_2 icon, String contentDescription, Function0 onClick, androidx.compose.ui.i_2 modifier, float elevation, float strokeWidth, boolean selected, androidx.compose.ui.graphics.w_2 colorFilter, int changedBits, int defaultBits) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.selected = selected;
        this.colorFilter = colorFilter;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // The incoming changed value is ignored. The call uses changedBits | 1 through u_2.p, so 8
        // becomes 9, and passes defaultBits unchanged as the last argument.
        NowPlayingUi.b(icon, contentDescription, onClick, modifier, elevation, strokeWidth, selected, colorFilter, (androidx.compose.runtime.i_2) rawComposer, androidx.compose.runtime.u_2.p(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
