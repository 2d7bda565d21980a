/*
 * Draws the change-avatar button content as a Function2 that takes a Composer and a changed flag
 * word. invoke either returns early or sets up one layout node from the alignment-based measure
 * policy, the local map and the materialized modifier. It then branches on loading, which is a val
 * and cannot change after construction. Each branch opens with L and a branch-specific key and
 * closes with E, and J is called once at the end.
 */
package com.jl.music.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * 更换头像按钮的内容：加载中显示进度圈，否则显示文字
 */
class AvatarChangeContent(@JvmField val loading: Boolean) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The early return happens only when the low two bits of changed equal 2 and composer.t()
        // is true. For example, changed = 6 gives 6 and 3 = 2 and checks t(), while changed = 3
        // always falls through to the full body.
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
        // When n() is true the node comes from the factory through v; otherwise B is called. The
        // setters below run on both paths.
        if (composer.n()) {
            composer.v(factory)
        } else {
            composer.B()
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.f, composer, measurePolicy)
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.e_4, composer, localMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        // The hash setter runs on the n() path, or when h() differs from the value read through
        // G() above, so an unchanged hash is not written again.
        if (composer.n() || composer.h() != compositeKeyHash) {
            androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.Companion.d_4, composer, materialized)
        // The two branches pass different keys to L, so the spinner and the label never share a
        // key.
        if (this.loading) {
            composer.L(1386340317)
            // The progress indicator takes p0_2.i(modifier, 20) and field b of the y_2 read
            // through z.a, the same field the label passes in its third argument.
            androidx.compose.material3.p1_2.a(
                androidx.compose.foundation.layout.p0_2.i(modifier, 20),
                (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).b,
                2, 0L, 0, 0.0f, composer, 390, 56
            )
            composer.E()
        } else {
            composer.L(1386650441)
            // The label takes style field i of the l2_2 read through m2_2.a and the weight C_2.v.
            val textStyle = (composer.x(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).i
            val fontWeight = androidx.compose.ui.text.font.C_2.v
            androidx.compose.material3.f2_2.b(
                "更换头像", null,
                (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).b,
                0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                1572870, 0, 131002
            )
            composer.E()
        }
        composer.J()
    }
}
