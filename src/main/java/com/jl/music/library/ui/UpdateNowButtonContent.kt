package com.jl.music.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Centred box showing a progress spinner while [compact] is set, otherwise the 立即更新 label. */
class UpdateNowButtonContent(
    val compact: Boolean
) : kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.t() holds, the early return emits
        // nothing.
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
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        // A null composer.u() is not tolerated. It calls u_2.f() and then throws
        // NullPointerException.
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.v(nodeFactory)
        } else {
            composer.B()
        }
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // O_2.q runs on the n() path, or when h() no longer matches compositeKeyHash.
        if (composer.n() || composer.h() != compositeKeyHash) {
            androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)

        // The spinner and the 立即更新 label both take colour field b from the same composer.x(z.a)
        // scheme, so they share one colour.
        if (compact) {
            composer.L(-528813848)
            androidx.compose.material3.p1_2.a(
                androidx.compose.foundation.layout.p0_2.i(modifier, 18f),
                (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).b,
                2f,
                0L,
                0,
                0.0f,
                composer,
                390,
                56
            )
            composer.E()
        } else {
            composer.L(-528479792)
            val labelStyle = (composer.x(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).m
            val fontWeight = androidx.compose.ui.text.font.C_2.v
            androidx.compose.material3.f2_2.b(
                "立即更新", null,
                (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).b, 0L, null,
                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                1572870, 0, 131002
            )
            composer.E()
        }
        composer.J()
    }
}
