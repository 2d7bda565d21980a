/*
 * Draws a vector icon named "Rounded.PlaylistAdd", with a null description. The vector is built
 * only while the static G.t_2.a is null, then stored there so every later call reuses it. As in
 * the other lambdas, the flag test can send control to composer.w() instead of drawing.
 */
package com.jl.music.library.ui;

public final class PlaylistAddIconLambda implements H4.p {
    public static final PlaylistAddIconLambda INSTANCE = new PlaylistAddIconLambda();

    @Override
    public final Object j(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            // A null value here means the icon has not been built yet, so the builder section
            // runs.
            androidx.compose.ui.graphics.vector.c_2 icon = G.t_2.a;
            if (icon == null) {
                androidx.compose.ui.graphics.vector.c_2.a_2 builder = new androidx.compose.ui.graphics.vector.c_2.a_2("Rounded.PlaylistAdd", false);
                int fillType = androidx.compose.ui.graphics.vector.k_2.a;
                androidx.compose.ui.graphics.a0_2 fill = new androidx.compose.ui.graphics.a0_2(androidx.compose.ui.graphics.w_2.b);
                androidx.compose.ui.graphics.vector.d_2 path = new androidx.compose.ui.graphics.vector.d_2();
                // The first two subpaths repeat identical steps, f, c, j, e(10), c, j, and differ
                // only in their start point: (13, 10) versus (13, 6).
                path.h(13.0F, 10.0F);
                path.f(3.0F, 10.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.j(0.45F, 1.0F, 1.0F, 1.0F);
                path.e(10.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.a();
                path.h(13.0F, 6.0F);
                path.f(3.0F, 6.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.j(0.45F, 1.0F, 1.0F, 1.0F);
                path.e(10.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.a();
                // The third subpath, from (18, 14), is the longest. It has eight l and e calls
                // with arguments of 3 or -3, and four c and j pairs between them, before a()
                // closes it.
                path.h(18.0F, 14.0F);
                path.l(-3.0F);
                path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.j(-1.0F, 0.45F, -1.0F, 1.0F);
                path.l(3.0F);
                path.e(-3.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.j(0.45F, 1.0F, 1.0F, 1.0F);
                path.e(3.0F);
                path.l(3.0F);
                path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.j(1.0F, -0.45F, 1.0F, -1.0F);
                path.l(-3.0F);
                path.e(3.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.e(-3.0F);
                path.a();
                // The fourth subpath is the shortest. It starts at (3, 16), passes through f(3,
                // 14) and closes with a().
                path.h(3.0F, 16.0F);
                path.e(6.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.f(3.0F, 14.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.j(0.45F, 1.0F, 1.0F, 1.0F);
                path.a();
                // Only after all four subpaths are recorded is path.a added with the fill. Storing
                // the result in G.t_2.a afterwards is what lets later calls skip the builder.
                androidx.compose.ui.graphics.vector.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                G.t_2.a = icon;
            }

            // The cached or newly built icon is drawn with a null description, the same arguments
            // used for the other plain icons.
            androidx.compose.material3.V_2.a(icon, null, null, 0L, composer, 48, 12);
        }
        return w4.s_2.a;
    }
}
