/*
 * Builds the dialog body by hand against the Composer: a padded column holds a title, a text field
 * bound to query and a row with two weighted buttons. The row is built inside the column and
 * follows the same setup order. Event handlers are cached in composer slots so recomposition
 * reuses them. The second handler captures context, query, history and expanded.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.animation.O_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.l2_2
import androidx.compose.material3.m2_2
import androidx.compose.material3.y_2
import androidx.compose.material3.z
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.h
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.C_2
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.Playlist

/** 新建歌单对话框内容：标题、名称输入框与并排的两个按钮。 */
class CreatePlaylistContent(
    val query: MutableState<String>,
    val context: Context,
    val history: MutableState<List<Playlist>>,
    val expanded: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Runs the body unless the low two bits of p2 are 2 and the composer can skip; for example
        // p2 = 2 with skipping true jumps to the group end, while p2 = 0 always renders.
        if ((p2 and 3) != 2 || !p1.skipping) {
            val modifier = Modifier
            val paddedModifier = d0_2.f(modifier, 20)
            // The column node is set up in a fixed order (measure policy, locals, key hash,
            // modifier), and the row below repeats this order with the same setter values.
            val columnPolicy = o_2.a(b_2.c, c_2.a_2.m, p1, 0)
            val columnKeyHash = p1.G()
            val columnLocals = p1.A()
            val columnModifier = h.c(p1, paddedModifier)
            val nodeFactory = g_2.a_2.b_4
            if (p1.u() == null) u_2.f()
            p1.s()
            if (p1.n()) p1.v(nodeFactory) else p1.B()
            val setMeasurePolicy = g_2.a_2.f
            u_2.m(setMeasurePolicy, p1, columnPolicy)
            val setLocals = g_2.a_2.e_4
            u_2.m(setLocals, p1, columnLocals)
            val setKeyHash = g_2.a_2.g
            // The key hash is written only when p1.n() is true or the stored slot differs from it,
            // so an unchanged hash is not written again.
            if (p1.n() || p1.h() != columnKeyHash) {
                O_2.q(columnKeyHash, p1, columnKeyHash, setKeyHash)
            }
            val setModifier = g_2.a_2.d_4
            u_2.m(setModifier, p1, columnModifier)
            f2_2.b("新建歌单", null, 0L, 0L, null, C_2.v, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p1.x(m2_2.a) as l2_2).h, p1, 1572870, 0, 131006)
            d_2.a(p1, p0_2.e(modifier, 12))
            val value = query.value
            val fieldModifier = p0_2.d(modifier, 1f)
            p1.L(207530177)
            var onValueChange = p1.h()
            // The setter is built only when the slot reads Composer.Empty and is then stored with
            // F, so later passes get the same instance back.
            if (onValueChange == Composer.Empty) { onValueChange = ValueSetter(query, 2); p1.F(onValueChange) }
            p1.E()
            f1_2.a(value, onValueChange as Function1<String, Unit>, fieldModifier, false, false, null, null, PlaylistDialogContent.cancelCompactButtonContent, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, p1, 12583344, 12582912, 0, 8257400)
            d_2.a(p1, p0_2.e(modifier, 16))
            // The row passes 10 to b_2.j_2 and 6 as its last argument, where the column passed 0.
            val rowPolicy = k0_2.a(b_2.j_2(10), c_2.a_2.j, p1, 6)
            val rowKeyHash = p1.G()
            val rowLocals = p1.A()
            val rowModifier = h.c(p1, modifier)
            if (p1.u() == null) u_2.f()
            p1.s()
            if (p1.n()) p1.v(nodeFactory) else p1.B()
            u_2.m(setMeasurePolicy, p1, rowPolicy)
            u_2.m(setLocals, p1, rowLocals)
            if (p1.n() || p1.h() != rowKeyHash) {
                O_2.q(rowKeyHash, p1, rowKeyHash, setKeyHash)
            }
            u_2.m(setModifier, p1, rowModifier)
            val rowScope = o0_2.a
            val shape = C.f_2.a
            val firstColor = (p1.x(z.a) as y_2).F
            // Both buttons get the same arguments (1f, true) and the same shape and spring, so
            // they are laid out alike.
            val firstModifier = rowScope.a(modifier, 1f, true)
            val spring = SpringPreset.CHIP
            p1.L(-440541651)
            var onTap5 = p1.h()
            // This handler captures only expanded, so it is built once and never checked for
            // changes.
            if (onTap5 == Composer.Empty) { onTap5 = ToggleStateAction(expanded, 1); p1.F(onTap5) }
            p1.E()
            N1_2.a(coil.util.m_2.N(firstModifier, false, spring, null, null, onTap5 as Function0<Unit>, p1, 196992, 13), shape, firstColor, 0L, 0f, 0f, null, PlaylistDialogContent.namePlaceholderContent, p1, 12582912, 120)
            val secondColor = (p1.x(z.a) as y_2).a
            val secondModifier = rowScope.a(modifier, 1f, true)
            p1.L(-440517563)
            // The handler is rebuilt on the first pass or when context or history report a change;
            // changes to query or expanded alone keep the cached one.
            val changed = p1.m(context) or p1.K(history)
            var onTap = p1.h()
            if (changed || onTap == Composer.Empty) { onTap = j_2(context, query, history, expanded, 1); p1.F(onTap) }
            p1.E()
            N1_2.a(coil.util.m_2.N(secondModifier, false, spring, null, null, onTap as Function0<Unit>, p1, 384, 13), shape, secondColor, 0L, 0f, 0f, null, PlaylistDialogContent.cancelButtonContent, p1, 12582912, 120)
            // The two J() calls pair with the s() calls for the row and then the column, inner
            // first.
            p1.J()
            p1.J()
        } else p1.skipToGroupEnd()
    }
}
