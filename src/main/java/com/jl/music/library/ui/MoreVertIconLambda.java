/*
 * Draws a vector icon named "Rounded.MoreVert" with the description "更多操作". The vector is built on
 * the first call and kept in the static G.m_2.a, so later calls reuse it. The usual flag test can
 * divert the call to composer.w().
 */
package com.jl.music.library.ui;

public final class MoreVertIconLambda implements H4.p {
    public static final MoreVertIconLambda INSTANCE = new MoreVertIconLambda();

    @Override
    public final Object j(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            // A null field means nothing is cached yet, so the builder below runs once and fills
            // it.
            androidx.compose.ui.graphics.vector.c_2 icon = G.m_2.a;
            if (icon == null) {
                androidx.compose.ui.graphics.vector.c_2.a_2 builder = new androidx.compose.ui.graphics.vector.c_2.a_2("Rounded.MoreVert", false);
                int fillType = androidx.compose.ui.graphics.vector.k_2.a;
                androidx.compose.ui.graphics.a0_2 fill = new androidx.compose.ui.graphics.a0_2(androidx.compose.ui.graphics.w_2.b);
                androidx.compose.ui.graphics.vector.d_2 path = new androidx.compose.ui.graphics.vector.d_2();
                // Three subpaths follow, each opened by h at x 12 with y 8, 10 and 16 and closed
                // by a(). The second and third repeat the same relative steps, so they differ only
                // in their start point.
                path.h(12.0F, 8.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.j(-2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.a();
                path.h(12.0F, 10.0F);
                path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.j(2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                path.h(12.0F, 16.0F);
                path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.j(2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                // The recorded path data is added to the builder together with the fill before b()
                // produces the vector that gets cached.
                androidx.compose.ui.graphics.vector.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                G.m_2.a = icon;
            }
            // Unlike the other icon lambdas, this call passes a description, a modifier built with
            // 20, and the s field of the value read through composer.x(z.a).
            androidx.compose.material3.V_2.a(icon, "更多操作",
                    androidx.compose.foundation.layout.p0_2.i(androidx.compose.ui.i_2.a_2.p, 20),
                    ((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).s, composer, 432, 0);
        }
        return w4.s_2.a;
    }
}
