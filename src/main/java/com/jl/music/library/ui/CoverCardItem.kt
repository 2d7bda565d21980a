/*
 * Builds one lazy-grid card whose modifier comes from coil.util.m_2.N with ClickStyle.CARD and a
 * click action, and passes it to material3's N1_2.a along with the theme's shape and container
 * colour and SpecialSongsContinuation.cardContent. The click action is a ToggleStateAction over
 * selected, built only when composer.h() yields the sentinel.
 */
package com.jl.music.library.ui

import com.jl.music.lrh.compose.ClickStyle

class CoverCardItem(
    @JvmField val selected: androidx.compose.runtime.h0_2<Boolean>,
) : (androidx.compose.foundation.lazy.grid.t_2, androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.grid.t_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 0x11 is exactly 16 and composer.t() is
        // true; changed = 0x10 may skip, while 0x11 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.w()
        } else {
            val shape = (composer.x(androidx.compose.material3.J1_2.a) as androidx.compose.material3.I1_2).d
            val containerColor: Long = (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).F
            val modifier = androidx.compose.foundation.layout.p0_2.d(
                androidx.compose.ui.i_2.a_2.p,
                1f,
            )
            val clickStyle = ClickStyle.CARD
            composer.L(-440_612_532)
            var toggleAction = composer.h()
            // Any other value from composer.h() is reused as onClick, so the action is not rebuilt
            // on each invoke; the unchecked cast below relies on that value being callable with no
            // arguments.
            if (toggleAction === androidx.compose.runtime.i_2.a_2.a) {
                toggleAction = ToggleStateAction(selected, 0)
                composer.F(toggleAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = toggleAction as () -> Unit
            composer.E()
            androidx.compose.material3.N1_2.a(
                coil.util.m_2.N(
                    modifier,
                    false,
                    clickStyle,
                    null,
                    null,
                    onClick,
                    composer,
                    196998,
                    13,
                ),
                shape,
                containerColor,
                0L,
                0.0f,
                0.0f,
                null,
                SpecialSongsContinuation.cardContent,
                composer,
                12_582_912,
                120,
            )
        }
    }
}
