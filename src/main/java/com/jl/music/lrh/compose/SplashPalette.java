package com.jl.music.lrh.compose;

import androidx.compose.animation.O_2;
import androidx.compose.ui.graphics.w_2;

/**
 * Thirteen splash colours, compared and hashed field by field. A new field must be added to the
 * constructor, equals, hashCode and toString; otherwise equal palettes may hash differently or
 * print incompletely.
 */
public final class SplashPalette {
    public final long bgTop;
    public final long bgBottom;
    public final long glow;
    public final long discLight;
    public final long discDark;
    public final long groove;
    public final long wave;
    public final long label;
    public final long onLabel;
    public final long orbit;
    public final long title;
    public final long subtitle;
    public final long sweep;

    /**
     * All arguments are bare longs in field order, so swapping two of them compiles without error.
     */
    public SplashPalette(long bgTop, long bgBottom, long glow, long discLight, long discDark, long groove, long wave, long label, long onLabel, long orbit, long title, long subtitle, long sweep) {
        this.bgTop = bgTop;
        this.bgBottom = bgBottom;
        this.glow = glow;
        this.discLight = discLight;
        this.discDark = discDark;
        this.groove = groove;
        this.wave = wave;
        this.label = label;
        this.onLabel = onLabel;
        this.orbit = orbit;
        this.title = title;
        this.subtitle = subtitle;
        this.sweep = sweep;
    }

    public final int hashCode() {
        int colorSeed = w_2.h_3;
        // Fields are folded in order from bgTop to sweep, each step given 31. Sweep's hash is
        // added last without a further step.
        return Long.hashCode(this.sweep) + O_2.h(this.subtitle, O_2.h(this.title, O_2.h(this.orbit, O_2.h(this.onLabel, O_2.h(this.label, O_2.h(this.wave, O_2.h(this.groove, O_2.h(this.discDark, O_2.h(this.discLight, O_2.h(this.glow, O_2.h(this.bgBottom, Long.hashCode(this.bgTop) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Each colour goes through w_2.i, so the output holds that text rather than the raw long
     * values.
     */
    public final String toString() {
        String bgTopText = w_2.i(this.bgTop);
        String bgBottomText = w_2.i(this.bgBottom);
        String glowText = w_2.i(this.glow);
        String discLightText = w_2.i(this.discLight);
        String discDarkText = w_2.i(this.discDark);
        String grooveText = w_2.i(this.groove);
        String waveText = w_2.i(this.wave);
        String labelText = w_2.i(this.label);
        String onLabelText = w_2.i(this.onLabel);
        String orbitText = w_2.i(this.orbit);
        String titleText = w_2.i(this.title);
        String subtitleText = w_2.i(this.subtitle);
        String sweepText = w_2.i(this.sweep);
        StringBuilder sb = new StringBuilder("SplashPalette(bgTop=");
        sb.append(bgTopText);
        sb.append(", bgBottom=");
        sb.append(bgBottomText);
        sb.append(", glow=");
        sb.append(glowText);
        sb.append(", discLight=");
        sb.append(discLightText);
        sb.append(", discDark=");
        sb.append(discDarkText);
        sb.append(", groove=");
        sb.append(grooveText);
        sb.append(", wave=");
        sb.append(waveText);
        sb.append(", label=");
        sb.append(labelText);
        sb.append(", onLabel=");
        sb.append(onLabelText);
        sb.append(", orbit=");
        sb.append(orbitText);
        sb.append(", title=");
        sb.append(titleText);
        sb.append(", subtitle=");
        sb.append(subtitleText);
        sb.append(", sweep=");
        return C1.c_2.m(sb, sweepText, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashPalette)) {
            return false;
        }
        SplashPalette splashPalette = (SplashPalette) obj;
        // Each colour pair is compared with w_2.c. The field list here must stay the same as in
        // hashCode.
        return w_2.c(this.bgTop, splashPalette.bgTop) && w_2.c(this.bgBottom, splashPalette.bgBottom) && w_2.c(this.glow, splashPalette.glow) && w_2.c(this.discLight, splashPalette.discLight) && w_2.c(this.discDark, splashPalette.discDark) && w_2.c(this.groove, splashPalette.groove) && w_2.c(this.wave, splashPalette.wave) && w_2.c(this.label, splashPalette.label) && w_2.c(this.onLabel, splashPalette.onLabel) && w_2.c(this.orbit, splashPalette.orbit) && w_2.c(this.title, splashPalette.title) && w_2.c(this.subtitle, splashPalette.subtitle) && w_2.c(this.sweep, splashPalette.sweep);
    }
}
