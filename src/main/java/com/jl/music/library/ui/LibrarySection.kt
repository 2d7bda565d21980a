package com.jl.music.library.ui

/**
 * Column of three entry rows in a fixed order: favorites, history, playlists. Each row invokes
 * only its own click callback.
 */
class LibrarySection(
    val onFavoritesClick: () -> Unit,
    val onHistoryClick: () -> Unit,
    val onPlaylistClick: () -> Unit,
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    override operator fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.t() returns true, the body is
        // skipped and none of the three rows is emitted.
        if (changed and 3 == 2 && composer.t()) {
            composer.w()
            return
        }
        val modifier = androidx.compose.ui.i_2.a_2.p
        // Column with the three library entries
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c,
            androidx.compose.ui.c_2.a_2.m,
            composer,
            0,
        )
        val columnKey = composer.G()
        val columnLocals = composer.A()
        val columnMaterialized = androidx.compose.ui.h.c(composer, modifier)
        val createNode = androidx.compose.ui.node.g_2.a_2.b_4
        if (composer.u() == null) {
            androidx.compose.runtime.u_2.f()
        }
        composer.s()
        if (composer.n()) composer.v(createNode) else composer.B()
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, columnLocals)
        val setKey = androidx.compose.ui.node.g_2.a_2.g
        if (composer.n() || composer.h() != columnKey) {
            androidx.compose.animation.O_2.q(columnKey, composer, columnKey, setKey)
        }
        androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, columnMaterialized)
        TitleSubtitleRow(
            "我的收藏",
            "播放页点爱心收藏的歌曲",
            onFavoritesClick,
            composer,
            54,
        )
        TitleSubtitleRow(
            "播放历史",
            "本机最近听过的歌",
            onHistoryClick,
            composer,
            54,
        )
        // The subtitle only states the 50-song limit per playlist; nothing in this row checks or
        // applies it.
        TitleSubtitleRow(
            "我的歌单",
            "自己建歌单，每个最多 50 首",
            onPlaylistClick,
            composer,
            54,
        )
        composer.J()
    }
}
