@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.jl.music.lrh.compose.SongListContent
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.Playlist2

/** Favorites body: header, tab selector and the list or grid of the selected tab. */
class MusicLibraryTabContent(
    val modifier: Modifier,
    val tabIndex: MutableIntState,
    val onPlaySong: (MusicSong, List<MusicSong>) -> Unit,
    val context: Context,
    val onPlaylistClick: (Playlist2) -> Unit,
    val onSongListClick: (MusicArtist) -> Unit,
    val songsState: MutableState<List<MusicSong>>,
    val scrollIndex: MutableIntState,
    val playlistsState: MutableState<List<Playlist2>>,
    val artistsState: MutableState<List<MusicArtist>>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the caller reports the inputs unchanged and the composer allows skipping, the whole
        // body is skipped and the previous output is kept, so none of the state reads below are
        // repeated.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMax: FillElement = androidx.compose.foundation.layout.p0_2.c
            // The column fills the space left to it on top of whatever the caller's modifier
            // already sets. fillMax is reused later for the grids and the song list.
            val columnModifier = modifier.then(fillMax)
            val columnPolicy =
                androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    androidx.compose.ui.c_2.a_2.m,
                    composer,
                    0,
                )
            val columnKeyHash = composer.compositeKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A missing applier is reported before any node is created, since nodes can only be
            // emitted through one.
            if (composer.applier == null) {
                androidx.compose.runtime.u_2.f()
            }
            // Column layout node
            composer.startReusableNode()
            // A fresh node is created only on first composition. On recomposition the existing
            // node is reused, and only the changed properties are written below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.u_2.m(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged hash costs no write.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.compose.animation.O_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            androidx.compose.runtime.u_2.m(setModifier, composer, columnMaterialized)
            FavoriteComponents.header(0, composer)
            val gap = 12f
            androidx.compose.foundation.layout.d_2.a(
                composer,
                androidx.compose.foundation.layout.p0_2.e(Modifier, gap),
            )
            val tabIndex = this.tabIndex
            val selectedTab = tabIndex.intValue
            composer.startReplaceGroup(-215666290)
            // The tab callback is rebuilt only when the tabIndex state object itself changes. The
            // selector therefore gets the same lambda instance across recompositions and can skip.
            val tabIndexChanged = composer.changed(tabIndex)
            var onTabSelected = composer.rememberedValue()
            val empty = Composer.Empty
            if (tabIndexChanged || onTabSelected === empty) {
                // This writes the state directly. The body below reads tabIndex.intValue, so
                // selecting a tab recomposes this content with the new branch.
                onTabSelected = { index: Int -> tabIndex.intValue = index }
                composer.updateRememberedValue(onTabSelected)
            }
            val onTabSelectedFn = onTabSelected as (Int) -> Unit
            composer.endReplaceGroup()
            FavoriteComponents.tabSelector(selectedTab, onTabSelectedFn, composer, 0)
            androidx.compose.foundation.layout.d_2.a(
                composer,
                androidx.compose.foundation.layout.p0_2.e(Modifier, 6f),
            )
            // A weight of zero or less is rejected with this message; the fixed 1.0 here always
            // passes.
            if (!(1.0f > 0.0)) {
                B.a_2.a("invalid weight; must be greater than zero")
            }
            // The box takes the height left after the header, the selector and the gaps, and the
            // true flag makes it fill that whole share.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val boxPolicy =
                androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.ui.c_2.a_2.a,
                    false,
                )
            val boxKeyHash = composer.compositeKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.h.c(composer, weight)
            if (composer.applier == null) {
                androidx.compose.runtime.u_2.f()
            }
            // Box layout node filling the rest of the column
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.u_2.m(setLocals, composer, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                androidx.compose.animation.O_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.u_2.m(setModifier, composer, boxMaterialized)
            val currentTab = tabIndex.intValue
            val scrollIndex = this.scrollIndex
            val context = this.context
            // 0: songs, 1: playlists, any other: artists
            if (currentTab != 0) {
                if (currentTab != 1) {
                    // Each branch and sub-branch opens its own replace group with a distinct key.
                    // Switching tabs, or moving between empty and filled, then replaces the old
                    // content instead of reusing its remembered slots.
                    composer.startReplaceGroup(-1086634522)
                    val artistsState = this.artistsState
                    if (artistsState.value.isEmpty()) {
                        composer.startReplaceGroup(674030182)
                        FavoriteComponents.emptyHint(
                            "还没有收藏的歌手",
                            "在歌手详情页点顶栏爱心收藏",
                            composer,
                            54,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(674183508)
                        // The argument 3 here, against 2 in the playlist branch, is passed as
                        // columns. Padding is the same in both grids.
                        val columns = androidx.compose.foundation.lazy.grid.b_2.a_2(3)
                        val horizontalPadding = 16f
                        val verticalPadding = 4f
                        val contentPadding =
                            androidx.compose.foundation.layout.g0_2(
                                horizontalPadding,
                                verticalPadding,
                                horizontalPadding,
                                verticalPadding,
                            )
                        val horizontalSpacing = androidx.compose.foundation.layout.b_2.j_2(14f)
                        val verticalSpacing = androidx.compose.foundation.layout.b_2.j_2(18f)
                        composer.startReplaceGroup(-1086616967)
                        val contextChanged = composer.changedInstance(context)
                        val onArtistClick = this.onSongListClick
                        // The non-short-circuit or makes both changed checks run every time, which
                        // keeps the composer's slot reads in the same order whatever the first
                        // result is.
                        val contentChanged = contextChanged or composer.changed(onArtistClick)
                        var gridContent = composer.rememberedValue()
                        // The grid content is rebuilt only when the context or the click callback
                        // changes. It gets the artistsState holder rather than its current list,
                        // so a new artist list needs no rebuild.
                        if (contentChanged || gridContent === empty) {
                            gridContent = FavoriteGridContent(artistsState, onArtistClick, context, scrollIndex, 1)
                            composer.updateRememberedValue(gridContent)
                        }
                        // The remembered slot is untyped, so it is cast back to the function the
                        // grid expects.
                        val gridContentFn = gridContent as Function1<*, *>
                        composer.endReplaceGroup()
                        androidx.compose.foundation.lazy.grid.f_2.a(
                            columns,
                            fillMax,
                            null,
                            contentPadding,
                            false,
                            verticalSpacing,
                            horizontalSpacing,
                            null,
                            false,
                            null,
                            gridContentFn,
                            composer,
                            1772592,
                            0,
                            916,
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1086683911)
                    val playlistsState = this.playlistsState
                    if (playlistsState.value.isEmpty()) {
                        composer.startReplaceGroup(672518374)
                        FavoriteComponents.emptyHint(
                            "还没有收藏的歌单",
                            "在歌单详情页点顶栏爱心收藏",
                            composer,
                            54,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(672654371)
                        val columns = androidx.compose.foundation.lazy.grid.b_2.a_2(2)
                        val horizontalPadding = 16f
                        val verticalPadding = 4f
                        val contentPadding =
                            androidx.compose.foundation.layout.g0_2(
                                horizontalPadding,
                                verticalPadding,
                                horizontalPadding,
                                verticalPadding,
                            )
                        // Playlists use the 12 gap for horizontal spacing and artists use 14;
                        // vertical spacing is 18 in both.
                        val horizontalSpacing = androidx.compose.foundation.layout.b_2.j_2(gap)
                        val verticalSpacing = androidx.compose.foundation.layout.b_2.j_2(18f)
                        composer.startReplaceGroup(-1086666294)
                        val onPlaylistClick = this.onPlaylistClick
                        // Both checks always run here too, for the same slot-order reason as in
                        // the artist branch.
                        val contentChanged = composer.changed(onPlaylistClick) or composer.changedInstance(context)
                        var gridContent = composer.rememberedValue()
                        if (contentChanged || gridContent === empty) {
                            gridContent = FavoriteGridContent(playlistsState, onPlaylistClick, context, scrollIndex, 0)
                            composer.updateRememberedValue(gridContent)
                        }
                        val gridContentFn = gridContent as Function1<*, *>
                        composer.endReplaceGroup()
                        androidx.compose.foundation.lazy.grid.f_2.a(
                            columns,
                            fillMax,
                            null,
                            contentPadding,
                            false,
                            verticalSpacing,
                            horizontalSpacing,
                            null,
                            false,
                            null,
                            gridContentFn,
                            composer,
                            1772592,
                            0,
                            916,
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-1086727718)
                val songsState = this.songsState
                // An empty list shows the hint instead, so an empty favorites list never creates a
                // lazy list.
                if (songsState.value.isEmpty()) {
                    composer.startReplaceGroup(671161318)
                    FavoriteComponents.emptyHint(
                        "还没有收藏的歌曲",
                        "播放页点爱心就能收藏到这儿",
                        composer,
                        54,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(671292510)
                    val songsPadding = androidx.compose.foundation.layout.d0_2.b(4f, 0.0f, gap, 5)
                    composer.startReplaceGroup(-1086717448)
                    val onPlaySong = this.onPlaySong
                    val contentChanged = composer.changed(onPlaySong) or composer.changedInstance(context)
                    var listContent = composer.rememberedValue()
                    // The list content holds the songsState holder, so it is rebuilt only when the
                    // play callback or the context changes, not when the songs change.
                    if (contentChanged || listContent === empty) {
                        listContent = SongListContent(songsState, onPlaySong, context, scrollIndex, 2)
                        composer.updateRememberedValue(listContent)
                    }
                    val listContentFn = listContent as Function1<*, *>
                    composer.endReplaceGroup()
                    androidx.compose.foundation.lazy.b_2.a(
                        fillMax,
                        null,
                        songsPadding,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContentFn,
                        composer,
                        390,
                        506,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // Two nodes were opened, the column and then the box, so these two ends close the box
            // first and then the column. Dropping one would leave the column open.
            composer.endNode()
            composer.endNode()
        }
    }
}
