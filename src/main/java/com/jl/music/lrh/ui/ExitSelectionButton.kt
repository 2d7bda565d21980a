/*
 * Exposes a ready-made composable body as a static field, so callers can pass it wherever a
 * two-argument composable is expected. When invoked, it either skips or emits one reusable layout
 * node. It then writes the policy, the composition-local map and the modifier into that node.
 * Inside the node it composes an icon, a child built from a size-4 modifier and the text 完成, and
 * then closes the node.
 */
package com.jl.music.lrh.ui

object ExitSelectionButton {

    @JvmField
    val exitButtonLambda: P.e_2 =
        P.e_2(1103757165, false, ExitButtonContent)

    // Row with the close icon and the "完成" label shown while multi-select is active.
    object ExitButtonContent : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
        override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
            // A value of 2 in the low two bits means no parameter changed, so when the composer
            // also allows skipping, the previous output is kept.
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padding = androidx.compose.foundation.layout.d0_2.g(
                    androidx.compose.ui.Modifier, 10, 6
                )

                val alignment = androidx.compose.ui.c_2.a_2.k
                val policy = androidx.compose.foundation.layout.k0_2.a(
                    androidx.compose.foundation.layout.b_2.a, alignment, composer, 48
                )

                val savableStateKey = composer.compoundKeyHash
                val paddingValues = composer.currentCompositionLocalMap
                val mod = androidx.compose.ui.h.c(composer, padding)

                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.applier == null) {
                    androidx.compose.runtime.u_2.f()
                }
                // A node is created only on first insertion, and recompositions reuse the existing
                // one. Either way it must be closed by the endNode call at the end of this branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(setMeasurePolicy)
                } else {
                    composer.useNode()
                }
                // These writes must happen between starting the node and endNode, so that they
                // target this node.
                androidx.compose.runtime.u_2.m(
                    androidx.compose.ui.node.g_2.a_2.f, composer, policy
                )
                androidx.compose.runtime.u_2.m(
                    androidx.compose.ui.node.g_2.a_2.e_4, composer, paddingValues
                )
                val setContentBlock = androidx.compose.ui.node.g_2.a_2.g
                // This runs on insertion or when the remembered value no longer equals the current
                // compound key hash, not on every recomposition.
                if (composer.inserting || composer.rememberedValue() != savableStateKey) {
                    androidx.compose.animation.O_2.q(
                        savableStateKey, composer, savableStateKey, setContentBlock
                    )
                }
                androidx.compose.runtime.u_2.m(
                    androidx.compose.ui.node.g_2.a_2.d_4, composer, mod
                )

                val checkIcon = G.e_2.a()
                val label = "退出多选"
                val iconModifier = androidx.compose.foundation.layout.p0_2.i(
                    androidx.compose.ui.Modifier, 14
                )
                // Reading the colour through a composition local makes the icon follow whatever
                // theme value an ancestor provides.
                val colorScheme = composer.consume(androidx.compose.material3.z.a) as androidx.compose.material3.y_2
                androidx.compose.material3.V_2.a(
                    checkIcon, label, iconModifier, colorScheme.s, composer, 432, 0
                )
                androidx.compose.foundation.layout.d_2.a(
                    composer,
                    androidx.compose.foundation.layout.p0_2.l(androidx.compose.ui.Modifier, 4)
                )

                val finishText = "完成"
                // The style is read from a composition local as well, so the text follows the
                // provided theme.
                val textStyleLarge = (composer.consume(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).n
                androidx.compose.material3.f2_2.b(
                    finishText, null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyleLarge, composer, 6, 0, 131070
                )
                composer.endNode()
            }
        }
    }
}
