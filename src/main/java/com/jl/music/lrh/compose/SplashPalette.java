/*
 * Immutable value of thirteen packed colour longs for the splash screen with field-by-field value
 * semantics: equals compares all thirteen, hashCode folds them in declaration order, and toString
 * prints each in hex. Two palettes with the same thirteen values are equal and hash alike.
 */
package com.jl.music.lrh.compose;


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
     * Stores the values as given, with no check, in the same order as the fields; every argument
     * is a long, so a caller can swap two colours without a compile error.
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

    // One data-class hash step: the accumulated hash plus this colour's, times 31.
    private static int step(long color, int hash) {
        return (hash + Long.hashCode(color)) * 31;
    }

    public final int hashCode() {
        // The chain starts from Long.hashCode(bgTop) * 31, each step adds the next field and
        // multiplies by 31, and sweep is added last without a multiply. With bgTop = 1 and
        // bgBottom = 2, the first two steps give 31 and then (31 + 2) * 31 = 1023. The int
        // arithmetic wraps on overflow.
        return Long.hashCode(this.sweep) + step(this.subtitle, step(this.title, step(this.orbit, step(this.onLabel, step(this.label, step(this.wave, step(this.groove, step(this.discDark, step(this.discLight, step(this.glow, step(this.bgBottom, Long.hashCode(this.bgTop) * 31)))))))))));
    }

    /**
     * Each colour is printed as the hex of its packed Color value.
     */
    public final String toString() {
        // Long.toHexString prints the unsigned value without leading zeros, so a negative packed
        // value prints as sixteen hex digits.
        StringBuilder sb = new StringBuilder("SplashPalette(bgTop=");
        sb.append(Long.toHexString(this.bgTop));
        sb.append(", bgBottom=");
        sb.append(Long.toHexString(this.bgBottom));
        sb.append(", glow=");
        sb.append(Long.toHexString(this.glow));
        sb.append(", discLight=");
        sb.append(Long.toHexString(this.discLight));
        sb.append(", discDark=");
        sb.append(Long.toHexString(this.discDark));
        sb.append(", groove=");
        sb.append(Long.toHexString(this.groove));
        sb.append(", wave=");
        sb.append(Long.toHexString(this.wave));
        sb.append(", label=");
        sb.append(Long.toHexString(this.label));
        sb.append(", onLabel=");
        sb.append(Long.toHexString(this.onLabel));
        sb.append(", orbit=");
        sb.append(Long.toHexString(this.orbit));
        sb.append(", title=");
        sb.append(Long.toHexString(this.title));
        sb.append(", subtitle=");
        sb.append(Long.toHexString(this.subtitle));
        sb.append(", sweep=");
        return sb.append(Long.toHexString(this.sweep)).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type fail this test, so equals returns false for them instead of
        // throwing.
        if (!(obj instanceof SplashPalette)) {
            return false;
        }
        SplashPalette splashPalette = (SplashPalette) obj;
        // Each colour pair is compared as packed values. The field list here must stay the same as in
        // hashCode.
        return this.bgTop == splashPalette.bgTop && this.bgBottom == splashPalette.bgBottom && this.glow == splashPalette.glow && this.discLight == splashPalette.discLight && this.discDark == splashPalette.discDark && this.groove == splashPalette.groove && this.wave == splashPalette.wave && this.label == splashPalette.label && this.onLabel == splashPalette.onLabel && this.orbit == splashPalette.orbit && this.title == splashPalette.title && this.subtitle == splashPalette.subtitle && this.sweep == splashPalette.sweep;
    }
}
