/*
 * Draws the fixed text "下载" through the composer handed to j, reusing the single INSTANCE, unless
 * the flag test calls composer.w() instead.
 */
package com.jl.music.library.ui;

public final class DownloadTextLambda implements H4.p {
    public static final DownloadTextLambda INSTANCE = new DownloadTextLambda();

    @Override
    public final Object j(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Any changed value whose low two bits are not 2, such as 4 or 7, always reaches the
        // f2_2.b call.
        if ((changed & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            androidx.compose.material3.f2_2.b("下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        }
        return w4.s_2.a;
    }
}
