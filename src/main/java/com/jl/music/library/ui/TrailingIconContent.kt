/*
 * Draws a trailing icon with the same single-node setup used by the back button content. The only
 * differences are a different icon, no description, a larger size argument and a colour-slot field
 * s instead of b.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * 行尾图标，居中显示
 */
object TrailingIconContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The early return needs both the low two bits of changed equal to 2 and t() true; changed
        // = 2 qualifies, while changed = 1 does not.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
            return
        }
        val alignment = androidx.compose.ui.c_2.a_2.e
        val modifier = Modifier
        val measurePolicy = androidx.compose.foundation.layout.g_2.d(alignment, false)
        val compositeKeyHash = composer.G()
        val localMap = composer.A()
        val materialized = androidx.compose.ui.h.c(composer, modifier)
        val factory = ComposeUiNode.Companion.b_4
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
        }
        composer.s()
        if (composer.n()) {
            composer.v(factory)
        } else {
            composer.B()
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.f, composer, measurePolicy)
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.e_4, composer, localMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        // The hash setter is skipped only when n() is false and h() already equals the hash from
        // G().
        if (composer.n() || composer.h() != compositeKeyHash) {
            androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.d_4, composer, materialized)
        // The icon is G.n_2.a() with a null second argument and p0_2.i(modifier, 28). It reads
        // field s of the y_2 from z.a, where the avatar label reads field b.
        androidx.compose.material3.V_2.a(
            G.n_2.a(), null, androidx.compose.foundation.layout.p0_2.i(modifier, 28),
            (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s, composer, 432, 0
        )
        composer.J()
    }
}
