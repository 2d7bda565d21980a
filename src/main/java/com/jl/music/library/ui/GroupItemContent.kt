/*
 * Renders one GroupPreview as nested layouts: an outer column padded by 16, a header row with
 * group.title and group.subtitle, and then one row per element returned by w_2.l0(group.songs, 3).
 * Each song row holds a position number and a weighted column with the song's title and subtitle.
 * Every layout repeats the same opening sequence against the composer and ends with its own
 * composer.J(), so openings and closings must stay nested in matching order. Typography and
 * colours are read through composer.x each time the body runs.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.jl.music.platform.data.GroupPreview
import com.jl.music.platform.data.MusicSong

/**
 * Holds only the GroupPreview whose title, subtitle and songs are read on every run of invoke.
 */
class GroupItemContent(
    @JvmField val group: GroupPreview,
) : (androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // The body is skipped only when changed masked with 3 equals 2 and composer.t() is true;
        // changed = 2 may skip, while changed = 3 gives 3 and always draws, and on a skip only
        // composer.w() runs.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.p
            val paddedModifier = androidx.compose.foundation.layout.d0_2.f(modifierCompanion, 16f)
            val top = androidx.compose.foundation.layout.b_2.c
            val start = androidx.compose.ui.c_2.a_2.m
            // Opens the outer column; the steps from here to the setModifier call form the
            // sequence that every nested layout below repeats, and the last composer.J() after the
            // song loop ends it.
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(top, start, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.A()
            val materializeModifier = androidx.compose.ui.h.c(composer, paddedModifier)
            // This factory and the setter values taken from g_2.a_2 are reused for all four
            // layouts opened in this method.
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) androidx.compose.runtime.u_2.f()
            composer.s()
            if (composer.n()) composer.v(factory) else composer.B()
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.u_2.m(setLocalMap, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // With composer.n() true, the key hash always goes to O_2.q; otherwise O_2.q runs only
            // when composer.h() differs from the hash read at the start of this layout.
            if (composer.n() || composer.h() != compositeKeyHash) {
                androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.u_2.m(setModifier, composer, materializeModifier)

            // Header row: title and subtitle
            val centerVertically = androidx.compose.ui.c_2.a_2.k
            // The header row uses arrangement b_2.a with the same vertical alignment that each
            // song row uses below.
            val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                androidx.compose.foundation.layout.b_2.a, centerVertically, composer, 48
            )
            val rowKeyHash = composer.G()
            val rowLocalMap = composer.A()
            val rowMaterializeModifier = androidx.compose.ui.h.c(composer, modifierCompanion)
            if (composer.u() == null) androidx.compose.runtime.u_2.f()
            composer.s()
            if (composer.n()) composer.v(factory) else composer.B()
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, rowPolicy)
            androidx.compose.runtime.u_2.m(setLocalMap, composer, rowLocalMap)
            if (composer.n() || composer.h() != rowKeyHash) {
                androidx.compose.animation.O_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.u_2.m(setModifier, composer, rowMaterializeModifier)

            val typography = androidx.compose.material3.m2_2.a
            val titleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).i
            // The title uses typography field i and font C_2.v; the subtitle after the 8 spacer
            // uses field o and colour s, the same pair that each song subtitle uses.
            androidx.compose.material3.f2_2.b(group.title, null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.v, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0x180000, 0, 131_006)
            androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.l(modifierCompanion, 8f))
            val subtitleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).o
            val subtitleColor = (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s
            androidx.compose.material3.f2_2.b(group.subtitle, null, subtitleColor, 0L, null,
                null, null, 0L, null, null, 0L,
                0, false, 1, 0, null, subtitleStyle, composer, 0, 0x6000, 114_682)
            // This J ends the header row's sequence, so the 10 spacer and the song rows that
            // follow sit directly in the outer column.
            composer.J()
            androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifierCompanion, 10f))

            // First three songs, numbered
            composer.L(602_582_335)
            // index starts at 0 and is set to position after each row, so it counts the rows
            // drawn: the first element sees index 0 and position 1, the third sees index 2 and
            // position 3.
            val iterator = kotlin.collections.w_2.l0(group.songs, 3).iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                val position = index + 1
                if (index < 0) kotlin.collections.q_2.B()
                // Each element must be a MusicSong; any other type fails this cast.
                val song = item as MusicSong
                val itemModifier = androidx.compose.foundation.layout.d0_2.h(modifierCompanion, 0.0f, 4f, 1)
                val itemRowPolicy = androidx.compose.foundation.layout.k0_2.a(
                    androidx.compose.foundation.layout.b_2.a, centerVertically, composer, 48
                )
                val itemKeyHash = composer.G()
                val itemLocalMap = composer.A()
                val itemMaterializeModifier = androidx.compose.ui.h.c(composer, itemModifier)
                if (composer.u() == null) androidx.compose.runtime.u_2.f()
                composer.s()
                if (composer.n()) composer.v(factory) else composer.B()
                androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, itemRowPolicy)
                androidx.compose.runtime.u_2.m(setLocalMap, composer, itemLocalMap)
                if (composer.n() || composer.h() != itemKeyHash) {
                    androidx.compose.animation.O_2.q(itemKeyHash, composer, itemKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.u_2.m(setModifier, composer, itemMaterializeModifier)

                // The number text is position, not index, so the rows show 1, 2 and 3 rather than
                // 0 to 2.
                val numberText = position.toString()
                val numberStyle = (composer.x(typography) as androidx.compose.material3.l2_2).m
                val bold = androidx.compose.ui.text.font.C_2.v
                // The first entry is highlighted
                val numberColor: Long = if (index == 0) {
                    composer.L(-516_917_466)
                    val color = (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).a
                    composer.E()
                    color
                } else {
                    composer.L(-516_799_139)
                    val color = (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s
                    composer.E()
                    color
                }
                androidx.compose.material3.f2_2.b(
                    numberText,
                    androidx.compose.foundation.layout.p0_2.l(modifierCompanion, 18f),
                    numberColor,
                    0L,
                    null,
                    bold,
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
                    numberStyle,
                    composer,
                    1_572_912,
                    0,
                    131_000,
                )
                androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.l(modifierCompanion, 6f))
                if (!(1.0f > 0.0)) {
                    B.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement with weight 1 and fill true lets the text column take the
                // width the row leaves after the number and the 6 spacer.
                val weightModifier = LayoutWeightElement(N4.e_2.c0(1.0f, Float.MAX_VALUE), true)
                // The text column stacks the song title above its subtitle, using the same top
                // arrangement and start alignment as the outer column.
                val textColumnPolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.c, start, composer, 0
                )
                val textKeyHash = composer.G()
                val textLocalMap = composer.A()
                val textMaterializeModifier = androidx.compose.ui.h.c(composer, weightModifier)
                if (composer.u() == null) androidx.compose.runtime.u_2.f()
                composer.s()
                if (composer.n()) composer.v(factory) else composer.B()
                androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, textColumnPolicy)
                androidx.compose.runtime.u_2.m(setLocalMap, composer, textLocalMap)
                if (composer.n() || composer.h() != textKeyHash) {
                    androidx.compose.animation.O_2.q(textKeyHash, composer, textKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.u_2.m(setModifier, composer, textMaterializeModifier)

                // Render item title
                val songTitleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).k
                androidx.compose.material3.f2_2.b(
                    song.title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    songTitleStyle,
                    composer,
                    0,
                    24_960,
                    110_590,
                )
                val songSubtitleStyle = (composer.x(typography) as androidx.compose.material3.l2_2).o
                val songSubtitleColor = (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s
                // The song subtitle reuses the header subtitle's typography field o and colour s.
                androidx.compose.material3.f2_2.b(
                    song.subtitle,
                    null,
                    songSubtitleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    songSubtitleStyle,
                    composer,
                    0,
                    24_960,
                    110_586,
                )
                // The first J ends the text column and the second ends the song row, in reverse
                // order of opening, matching the two layouts opened in this loop pass.
                composer.J()
                composer.J()
                index = position
            }
            // This pairs with composer.L(602_582_335) before the loop; the J that follows ends the
            // outer column opened at the top.
            composer.E()
            composer.J()
        }
    }

}
