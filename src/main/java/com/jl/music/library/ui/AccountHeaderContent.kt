package com.jl.music.library.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.jl.music.platform.data.AegisAccount

/**
 * Header that shows the avatar on the left and the name column on the right, both read from
 * accountState on every call. The loading flag is passed to the avatar, and the logout action is
 * offered only while a session exists.
 */
class AccountHeaderContent(
    val onLoginClick: () -> Unit,
    val onLogoutClick: () -> Unit,
    val accountState: androidx.compose.runtime.h0_2<AegisAccount.Session?>,
    val loadingState: androidx.compose.runtime.h0_2<Boolean>,
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.t() returns true, the whole body
        // is skipped and no row or text is emitted.
        if (changed and 3 == 2 && composer.t()) {
            composer.w()
            return
        }
        val modifier = androidx.compose.ui.i_2.a_2.p
        // Row holding the avatar, a spacer and the name column
        val rowModifier = androidx.compose.foundation.layout.d0_2.f(modifier, 20f)
        val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
            androidx.compose.foundation.layout.b_2.a,
            androidx.compose.ui.c_2.a_2.k,
            composer,
            48,
        )
        val rowKey = composer.G()
        val rowLocals = composer.A()
        val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
        val createNode = androidx.compose.ui.node.g_2.a_2.b_4
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
        }
        composer.s()
        if (composer.n()) composer.v(createNode) else composer.B()
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, rowPolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
        androidx.compose.runtime.u_2.m(setLocals, composer, rowLocals)
        val setKey = androidx.compose.ui.node.g_2.a_2.g
        if (composer.n() || composer.h() != rowKey) {
            androidx.compose.animation.O_2.q(rowKey, composer, rowKey, setKey)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        androidx.compose.runtime.u_2.m(setModifier, composer, rowMaterialized)

        val account = accountState.value
        // With no session the avatar gets an empty URL and an empty name rather than null.
        val avatarUrl = account?.avatarUrl ?: ""
        // A blank nickname (empty or only whitespace) falls back to the username. For example,
        // nickname "  " with username "amy" shows "amy".
        val displayName = if (account != null) {
            if (account.nickname.isBlank()) account.username else account.nickname
        } else {
            ""
        }
        val avatarSize = 60f
        val saveLoading = loadingState.value
        AvatarWithEditAction(
            avatarUrl,
            displayName,
            avatarSize,
            null,
            saveLoading,
            onLoginClick,
            if (account != null) onLogoutClick else null,
            composer,
            384,
            8,
        )
        androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.l(modifier, 16f))

        val weight = 1.0f
        // The negated comparison also rejects NaN, because NaN > 0.0 is false. A constant 1.0
        // always passes.
        if (!(weight > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // Capping at Float.MAX_VALUE turns an infinite weight into a finite one. With weight 1.0
        // the column takes all width left after the avatar and spacer.
        val columnModifier = LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true)
        // Column with the name and account details
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c,
            androidx.compose.ui.c_2.a_2.m,
            composer,
            0,
        )
        val columnKey = composer.G()
        val columnLocals = composer.A()
        val columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier)
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
        }
        composer.s()
        if (composer.n()) composer.v(createNode) else composer.B()
        androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
        androidx.compose.runtime.u_2.m(setLocals, composer, columnLocals)
        if (composer.n() || composer.h() != columnKey) {
            androidx.compose.animation.O_2.q(columnKey, composer, columnKey, setKey)
        }
        androidx.compose.runtime.u_2.m(setModifier, composer, columnMaterialized)

        // This fallback chain differs from displayName above. It uses the non-blank nickname, else
        // the username, else the signed-out placeholder "未登录" when there is no session.
        val nicknameText = accountState.value?.nickname?.takeIf { !it.isBlank() }
            ?: accountState.value?.username
            ?: "未登录"
        val typography = androidx.compose.material3.m2_2.a
        val titleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).h
        androidx.compose.material3.f2_2.b(
            nicknameText,
            null,
            0L,
            0L,
            null,
            androidx.compose.ui.text.font.C_2.v,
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
            titleStyle,
            composer,
            1572864,
            0,
            131006,
        )
        androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifier, 4f))
        // The session is read once more here, so the hint branch and the account branch each see a
        // single consistent value.
        val current = accountState.value
        if (current == null) {
            composer.L(-1041254242)
            val hintStyle = (composer.x(typography) as androidx.compose.material3.l2_2).l
            androidx.compose.material3.f2_2.b(
                "登录后同步歌单与播放记录",
                null,
                (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s,
                0L,
                null,
                null,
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
                hintStyle,
                composer,
                6,
                0,
                131066,
            )
            composer.E()
        } else {
            composer.L(-1040955340)
            // The account line and the ID line below are each limited to one line, while the title
            // above has no such limit.
            val accountText = "账号：".plus(current.username)
            val accountStyle = (composer.x(typography) as androidx.compose.material3.l2_2).l
            val colorScheme = androidx.compose.material3.z.a
            androidx.compose.material3.f2_2.b(
                accountText,
                null,
                (composer.x(colorScheme) as androidx.compose.material3.y_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                accountStyle,
                composer,
                0,
                24576,
                114682,
            )
            androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifier, 2f))
            val idText = "ID：".plus(current.id)
            val idStyle = (composer.x(typography) as androidx.compose.material3.l2_2).l
            androidx.compose.material3.f2_2.b(
                idText,
                null,
                (composer.x(colorScheme) as androidx.compose.material3.y_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                idStyle,
                composer,
                0,
                24576,
                114682,
            )
            composer.E()
        }
        composer.J()
        composer.J()
    }
}
