/*
 * Draws one account's summary card as a Compose body. The card is a horizontal row with an avatar
 * card on the left and a column that takes the remaining width, holding three text lines: display
 * name, account and number, and membership status. The row node is set up first and the column
 * node inside it. Each node runs the same sequence: capture the key hash, local map and
 * materialized modifier, then apply the measure policy, locals, key and modifier. Session data
 * comes only from the account passed in. loading is read once per run and handed to the avatar
 * together with onClick.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.jl.music.platform.data.AegisAccount

/**
 * Implements Function2<Composer, Int, Unit> so the card body can be passed where a composable
 * lambda is expected; the three constructor values are its captured inputs.
 */
class AccountInfoCardContent(
    val account: AegisAccount.Session,
    val onClick: () -> Unit,
    val loading: MutableState<Boolean>
) : kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 (for example changed = 6, since 6 and 3 = 2) and
        // composer.t() is true, the method calls composer.w() and returns without emitting
        // anything.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
            return
        }
        val modifier = Modifier
        // Row holding the avatar and a weighted column with the account details
        val rowModifier = androidx.compose.foundation.layout.d0_2.f(modifier, 20f)
        val verticalAlignment = androidx.compose.ui.c_2.a_2.k
        val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
            androidx.compose.foundation.layout.b_2.a,
            verticalAlignment, composer, 48
        )
        val rowKeyHash = composer.G()
        val rowLocalMap = composer.A()
        val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        // A null from composer.u() ends the run with a NullPointerException before any node is set
        // up; the column repeats the same check.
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
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        androidx.compose.runtime.u_2.m(setLocalMap, composer, rowLocalMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The key hash is written only on the n() path or when h() differs from rowKeyHash, which
        // was captured before the node setup.
        if (composer.n() || composer.h() != rowKeyHash) {
            androidx.compose.animation.O_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        androidx.compose.runtime.u_2.m(setModifier, composer, rowMaterialized)

        val session = account
        // A blank nickname falls back to the account, so nickname "  " with account "u1" shows
        // "u1" in both the avatar and the title line.
        val displayName = session.nickname.ifBlank { session.account }

        // 头像
        AccountAvatarCard(
            session.avatar,
            displayName,
            60f,
            null,
            loading.value,
            null,
            onClick,
            composer,
            384,
            40
        )

        androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.l(modifier, 16f))

        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0 with fill true lets the column take the row width left after the 60f avatar
        // and the 16f value placed before it.
        val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c,
            androidx.compose.ui.c_2.a_2.m, composer, 0
        )
        val columnKeyHash = composer.G()
        val columnLocalMap = composer.A()
        val columnMaterialized = androidx.compose.ui.h.c(composer, element)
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
        androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
        androidx.compose.runtime.u_2.m(setLocalMap, composer, columnLocalMap)
        if (composer.n() || composer.h() != columnKeyHash) {
            androidx.compose.animation.O_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.m(setModifier, composer, columnMaterialized)

        val typography = androidx.compose.material3.m2_2.a
        val titleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).h
        androidx.compose.material3.f2_2.b(
            displayName, null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.v, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131006
        )

        val gap = 4f
        androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifier, gap))

        // 账号
        val numberText = buildString {
            append("账号 ")
            append(session.account)
            // A blank number drops the second segment: account "u1" with number "138" gives "账号 u1
            // · 号码 138", and with number " " gives only "账号 u1".
            if (session.number.isNotBlank()) {
                append(" · 号码 ")
                append(session.number)
            }
        }
        val numberStyle = (composer.x(typography) as androidx.compose.material3.l2_2).l
        val colorScheme = androidx.compose.material3.z.a
        androidx.compose.material3.f2_2.b(
            numberText, null, (composer.x(colorScheme) as androidx.compose.material3.y_2).s, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 131066
        )

        androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifier, gap))

        // 会员状态
        val vipText = if (session.isVip) "会员" else "普通用户"
        val vipStyle = (composer.x(typography) as androidx.compose.material3.l2_2).o
        androidx.compose.material3.f2_2.b(
            vipText, null, (composer.x(colorScheme) as androidx.compose.material3.y_2).a, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, vipStyle, composer, 0, 0, 131066
        )
        composer.J()
        composer.J()
    }
}
