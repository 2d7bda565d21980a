/*
 * Stores the arguments of one SplashScreen call so the Compose runtime can run that call again
 * when its scope has to recompose. invoke takes the composer, rebuilds the change flags and passes
 * every stored argument to SplashScreen in the same order.
 */
package com.jl.music.lrh.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes SplashScreen with the captured arguments on recomposition.
public final class ComposeContentLambda implements Function2 {

    public final int intValue;
    public final boolean flag;
    public final H4.a_2 action;
    public final long longValue;
    /**
     * Change bitmask taken from the call that created this lambda, kept so the rerun starts from
     * the same parameter state.
     */
    public final int changed;

    public ComposeContentLambda(boolean flag, H4.a_2 action, long longValue, int intValue, int changed) {
        this.flag = flag;
        this.action = action;
        this.longValue = longValue;
        this.intValue = intValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in bit 0 forces the restarted call to run its body instead of skipping it, and
        // updateChangedFlags adjusts the other bits for a restart.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SplashScreen.SplashScreen(this.flag, this.action, this.longValue, this.intValue, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
