/*
 * Keeps the arguments of one AppTheme.themedSurface call and repeats it each time j runs, passing
 * context, compact, visible, content and flags as stored. Only changed is altered: bit 0 is set
 * and the result goes through u_2.p.
 */
package com.jl.music.lrh.compose;

import android.content.Context;

public final class SplashContentLambda implements H4.p {
    public final Context context;
    public final boolean compact;
    public final boolean visible;
    public final P.e_2 content;
    public final int changed;
    public final int flags;

    public SplashContentLambda(Context context, boolean compact, boolean visible, P.e_2 content, int changed, int flags) {
        this.context = context;
        this.compact = compact;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        AppTheme.themedSurface(context, compact, visible, content, composer, androidx.compose.runtime.u_2.p(changed | 1), flags);
        return w4.s_2.a;
    }
}
