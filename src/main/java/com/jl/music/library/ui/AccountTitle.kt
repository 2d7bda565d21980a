package com.jl.music.library.ui

import com.jl.music.platform.data.AegisAccount

/**
 * Title text inside a box. Its wording depends only on whether accountState holds a session.
 */
class AccountTitle(
    val accountState: androidx.compose.runtime.h0_2<AegisAccount.Session?>,
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    override operator fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.t() returns true, rendering is
        // skipped and the title is not emitted.
        if (changed and 3 == 2 && composer.t()) {
            composer.w()
            return
        }
        val alignment = androidx.compose.ui.c_2.a_2.e
        val modifier = androidx.compose.ui.i_2.a_2.p
        // Box holding the title text
        val boxPolicy = androidx.compose.foundation.layout.g_2.d(alignment, false)
        val boxKey = composer.G()
        val boxLocals = composer.A()
        val boxMaterialized = androidx.compose.ui.h.c(composer, modifier)
        val createNode = androidx.compose.ui.node.g_2.a_2.b_4
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
        }
        composer.s()
        if (composer.n()) composer.v(createNode) else composer.B()
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, boxPolicy)
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, boxLocals)
        val setKey = androidx.compose.ui.node.g_2.a_2.g
        if (composer.n() || composer.h() != boxKey) {
            androidx.compose.animation.O_2.q(boxKey, composer, boxKey, setKey)
        }
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, boxMaterialized)
        // Null session shows the sign-in/register label "登录 / 注册". Any session shows the
        // account-management label "账号管理".
        val title = if (accountState.value == null) "登录 / 注册" else "账号管理"
        val style = (composer.x(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).m
        val fontWeight = androidx.compose.ui.text.font.C_2.v
        androidx.compose.material3.f2_2.b(
            title,
            null,
            (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).b,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            1572864,
            0,
            131002,
        )
        composer.J()
    }
}
