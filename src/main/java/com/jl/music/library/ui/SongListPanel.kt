package com.jl.music.library.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.jl.music.platform.data.MusicSong

/**
 * Composable body for the song list screen. It shows exactly one of three states: loading, error,
 * or the list. isLoading is checked first, so while it is true no error message is shown, even if
 * one is set.
 */
class SongListPanel(
    @JvmField val onSongClick: (MusicSong, List<MusicSong>) -> Unit,
    @JvmField val isLoading: androidx.compose.runtime.h0_2<Boolean>,
    @JvmField val errorMessage: androidx.compose.runtime.h0_2<String?>,
    @JvmField val songs: androidx.compose.runtime.h0_2<List<MusicSong>>,
) : (androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val loading = isLoading.value
            val center = androidx.compose.ui.c_2.a_2.e
            if (loading) {
                // Loading state: centered box with a message
                composer.L(1435092716)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.p0_2.c
                val measurePolicy = androidx.compose.foundation.layout.g_2.d(center, false)
                val compositeKeyHash = composer.G()
                val localMap = composer.A()
                val materializeModifier = androidx.compose.ui.h.c(composer, fillMaxSize)
                val factory = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() == null) androidx.compose.runtime.u_2.f()
                composer.s()
                if (composer.n()) composer.v(factory) else composer.B()
                androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.n() || composer.h() != compositeKeyHash) {
                    androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializeModifier)
                SectionHeader("正在加载新歌…", null, composer, 6)
                composer.J()
                composer.E()
            } else {
                val error = errorMessage
                if (error.value != null) {
                    // Error state: centered title and message
                    composer.L(1435098083)
                    val paddedModifier = androidx.compose.foundation.layout.d0_2.h(
                        androidx.compose.foundation.layout.p0_2.c, 32f, 0.0f, 2
                    )
                    val measurePolicy = androidx.compose.foundation.layout.g_2.d(center, false)
                    val compositeKeyHash = composer.G()
                    val localMap = composer.A()
                    val materializeModifier = androidx.compose.ui.h.c(composer, paddedModifier)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_4
                    if (composer.u() == null) androidx.compose.runtime.u_2.f()
                    composer.s()
                    if (composer.n()) composer.v(factory) else composer.B()
                    androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                    androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.n() || composer.h() != compositeKeyHash) {
                        androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializeModifier)
                    // The message is read again here instead of reusing the value checked above.
                    // The ?: "" fallback means the header never gets null, even if the state
                    // changed between the two reads.
                    val message = error.value
                    TitleSubtitleHeader("加载失败", message ?: "", null, composer, 6, 4)
                    composer.J()
                    composer.E()
                } else {
                    // Song list: header row with play-all button and count, then the lazy list
                    composer.L(1435108945)
                    val modifierCompanion = androidx.compose.ui.i_2.a_2.p
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.p0_2.c
                    val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                        androidx.compose.foundation.layout.b_2.c, androidx.compose.ui.c_2.a_2.m, composer, 0
                    )
                    val compositeKeyHash = composer.G()
                    val localMap = composer.A()
                    val materializeModifier = androidx.compose.ui.h.c(composer, fillMaxSize)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_4
                    if (composer.u() == null) androidx.compose.runtime.u_2.f()
                    composer.s()
                    if (composer.n()) composer.v(factory) else composer.B()
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                    androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                    androidx.compose.runtime.u_2.m(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.n() || composer.h() != compositeKeyHash) {
                        androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                    androidx.compose.runtime.u_2.m(setModifier, composer, materializeModifier)
                    val fillMaxWidth = androidx.compose.foundation.layout.p0_2.d(modifierCompanion, 1.0f)
                    // This value is also used for both horizontal sides of the list's content
                    // padding below. That way the header row and the song rows share the same 16
                    // inset. Vertically, the header uses 8 and the list uses 4.
                    val horizontalPadding = 16f
                    val rowModifier = androidx.compose.foundation.layout.d0_2.g(fillMaxWidth, horizontalPadding, 8f)
                    val centerVertically = androidx.compose.ui.c_2.a_2.k
                    val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.b_2.a, centerVertically, composer, 48
                    )
                    val rowKeyHash = composer.G()
                    val rowLocalMap = composer.A()
                    val rowMaterializeModifier = androidx.compose.ui.h.c(composer, rowModifier)
                    if (composer.u() == null) androidx.compose.runtime.u_2.f()
                    composer.s()
                    if (composer.n()) composer.v(factory) else composer.B()
                    androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.u_2.m(setLocalMap, composer, rowLocalMap)
                    if (composer.n() || composer.h() != rowKeyHash) {
                        androidx.compose.animation.O_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.u_2.m(setModifier, composer, rowMaterializeModifier)
                    composer.L(1375932902)
                    // The play-all action is rebuilt only when onSongClick changes or the slot is
                    // still empty. songs is passed as the state holder, not as its current list,
                    // so a new list alone does not rebuild the action.
                    val clickChanged = composer.K(onSongClick)
                    var playAllAction = composer.h()
                    val empty = androidx.compose.runtime.i_2.a_2.a
                    if (clickChanged || playAllAction === empty) {
                        playAllAction = FirstItemSelectAction(onSongClick, songs, 3)
                        composer.F(playAllAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPlayAll = playAllAction as () -> Unit
                    composer.E()
                    PlayAllButton(onPlayAll, null, null, composer, 0, 6)
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    // This weighted filler has fill set to true, so it takes the row's leftover
                    // width. That pushes the count text to the far end, after the play-all button.
                    androidx.compose.foundation.layout.d_2.a(
                        composer, LayoutWeightElement(N4.e_2.c0(1.0f, Float.MAX_VALUE), true)
                    )
                    // The count comes from songs.value.size at this composition. An empty list
                    // still gets the header, the button and an empty list, because there is no
                    // separate empty state.
                    val countText = androidx.compose.animation.O_2.l(songs.value.size, "共 ", " 首")
                    val countStyle = (composer.x(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).o
                    androidx.compose.material3.f2_2.b(countText, null,
                        (composer.x(androidx.compose.material3.z.a) as androidx.compose.material3.y_2).s, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 131_066)
                    composer.J()
                    val verticalPadding = 4f
                    val contentPadding = androidx.compose.foundation.layout.g0_2(
                        horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
                    )
                    composer.L(1057547986)
                    // This uses the same keying as the play-all action. Only onSongClick is
                    // compared, and songs is passed as the holder.
                    val listChanged = composer.K(onSongClick)
                    var listBuilder = composer.h()
                    if (listChanged || listBuilder === empty) {
                        listBuilder = LazyListBuilder(songs, onSongClick, 4)
                        composer.F(listBuilder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = listBuilder as (Any?) -> Unit
                    composer.E()
                    // The list is a child of the column that was opened above, placed after the
                    // header row.
                    androidx.compose.foundation.lazy.b_2.a(fillMaxSize, null, contentPadding, false, null, null, null,
                        false, null, listContent, composer, 0x186, 0x1fa)
                    composer.J()
                    composer.E()
                }
            }
        }
    }

}
