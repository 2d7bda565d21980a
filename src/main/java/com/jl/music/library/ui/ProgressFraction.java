/*
 * Turns a percent into a fraction: 42 gives 0.42, 150 is clamped to 100 and gives 1.0, and -5
 * gives 0.0.
 */
package com.jl.music.library.ui;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ProgressFraction implements Function0 {
    public final int percent;

    public ProgressFraction(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        return RangesKt.coerceIn(this.percent, 0, 100) / 100.0f;
    }
}
