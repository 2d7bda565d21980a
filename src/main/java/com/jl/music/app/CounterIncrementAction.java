/*
 * Each a() call reads counter.l(), passes that value plus one to counter.k, then sets flag to true
 * and returns w4.s_2.a. Both kind branches do exactly the same thing.
 */
package com.jl.music.app;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;

public final class CounterIncrementAction implements H4.a_2 {
    public final int kind;
    public final f0_2 counter;
    public final h0_2 flag;

    public CounterIncrementAction(f0_2 counter, h0_2 flag, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    f0_2 counter = this.counter;
                    int i = counter.l();
                    // i + 1 is plain int arithmetic, so at Integer.MAX_VALUE it wraps to
                    // Integer.MIN_VALUE. The counter is updated before the flag is set.
                    counter.k(i + 1);
                    Boolean bool = true;
                    this.flag.setValue(bool);
                    return w4.s_2.a;
                }
            default:
                {
                    f0_2 counter = this.counter;
                    int i2 = counter.l();
                    counter.k(i2 + 1);
                    Boolean bool2 = true;
                    this.flag.setValue(bool2);
                    return w4.s_2.a;
                }
        }
    }
}
