/*
 * Passes the icon value returned by G.h.a() to V_2.a, with a null description, through the
 * composer handed to j, unless the flag test calls composer.w() instead.
 */
package com.jl.music.library.ui;

public final class GenericIconLambda implements H4.p {
    public static final GenericIconLambda INSTANCE = new GenericIconLambda();

    @Override
    public final Object j(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The test changed & 3 == 2 keeps only the two lowest flag bits, so 2, 6 and 10 all
        // qualify.
        if ((changed & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            androidx.compose.material3.V_2.a(G.h.a(), null, null, 0L, composer, 48, 12);
        }
        return w4.s_2.a;
    }
}
