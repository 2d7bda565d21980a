/*
 * Draws a vector icon named "Rounded.Share" with a null description. The vector is built once,
 * while the static G.z.a is null, and then stored there so later calls reuse it. The usual flag
 * test can divert the call to composer.w().
 */
package com.jl.music.library.ui;

public final class ShareIconLambda implements H4.p {
    public static final ShareIconLambda INSTANCE = new ShareIconLambda();

    @Override
    public final Object j(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            // A null cache entry sends control through the builder below. Once it is set, the
            // builder never runs again for this field.
            androidx.compose.ui.graphics.vector.c_2 icon = G.z.a;
            if (icon == null) {
                androidx.compose.ui.graphics.vector.c_2.a_2 builder = new androidx.compose.ui.graphics.vector.c_2.a_2("Rounded.Share", false);
                int fillType = androidx.compose.ui.graphics.vector.k_2.a;
                androidx.compose.ui.graphics.a0_2 fill = new androidx.compose.ui.graphics.a0_2(androidx.compose.ui.graphics.w_2.b);
                androidx.compose.ui.graphics.vector.d_2 path = new androidx.compose.ui.graphics.vector.d_2();
                // The whole icon is a single subpath, opened at (18, 16.08) and closed only by the
                // a() call at its end.
                path.h(18.0F, 16.08F);
                path.c(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                path.f(8.91F, 12.7F);
                path.c(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                path.j(-0.04F, -0.47F, -0.09F, -0.7F);
                // This g(7.05, -4.11) and the later g(7.12, 4.16) are the only g steps. f calls
                // appear at (8.91, 12.7) and (8.04, 9.81).
                path.g(7.05F, -4.11F);
                path.c(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                path.c(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                path.j(-1.34F, -3.0F, -3.0F, -3.0F);
                path.j(-3.0F, 1.34F, -3.0F, 3.0F);
                path.c(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                path.f(8.04F, 9.81F);
                // b is used once, with (7.5, 9.31, 6.79, 9.0, 6.0, 9.0); every other curve step in
                // this subpath goes through c or j.
                path.b(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                path.c(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                path.j(1.34F, 3.0F, 3.0F, 3.0F);
                path.c(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                path.g(7.12F, 4.16F);
                path.c(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                path.c(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                path.j(2.92F, -1.31F, 2.92F, -2.92F);
                path.j(-1.31F, -2.92F, -2.92F, -2.92F);
                path.a();
                // The single recorded path is added with the fill, and b() builds the vector that
                // is then cached in G.z.a.
                androidx.compose.ui.graphics.vector.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                G.z.a = icon;
            }

            // The icon is drawn with the same null description and arguments as the other plain
            // icon lambdas.
            androidx.compose.material3.V_2.a(icon, null, null, 0L, composer, 48, 12);
        }
        return w4.s_2.a;
    }
}
