package com.jl.music.library.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.jl.music.app.ListContentCallback
import com.jl.music.platform.data.Song

/**
 * 播放队列列表：空队列时提示，有内容时用 LazyColumn 渲染曲目。
 *
 * 空态：全屏居中 StateBlock 提示「去首页或搜索页点一首开始播放」。
 * 有内容：LazyColumn（contentPadding 水平 16dp、垂直 4dp），
 * 使用 ListContentCallback(12) 生成列表内容。
 *
 * @param items 播放队列曲目列表
 * @param modifier 外层容器 Modifier
 */
internal class QueueContent(
    private val items: List<Song>,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val songs = items
        if (songs.isEmpty()) {
            // Each branch opens a replace group with its own key, so switching between empty and
            // non-empty replaces the content instead of reusing the other branch's slots.
            composer.startReplaceGroup(1165972431)
            // 内联展开的 Box(Modifier.fillMaxSize(), Alignment.Center)
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = androidx.compose.foundation.layout.g_2.d(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.h.c(composer, fillModifier)
            val constructor = ComposeUiNode.Constructor
            // A node cannot be created without an applier, so a null applier ends composition with
            // NullPointerException.
            if (composer.applier == null) {
                androidx.compose.runtime.u_2.f()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The first composition creates the node and later passes reuse it. endNode below must
            // close it in both cases.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.u_2.m(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            androidx.compose.runtime.u_2.m(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Runs only on insertion or when the remembered value no longer equals
            // compoundKeyHash, not on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.u_2.m(ComposeUiNode.SetModifier, composer, materializedModifier)
            StateBlock(
                "队列是空的",
                "去首页或搜索页点一首开始播放",
                null,
                composer,
                54,
                4,
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1166183975)
            val listModifier = modifier.fillMaxSize()
            val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
            composer.startReplaceGroup(1284550242)
            // The list callback is rebuilt only when a different songs instance arrives. An equal
            // list in a new instance still rebuilds it.
            val changedInstance = composer.changedInstance(songs)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue == Composer.Empty) {
                rememberedValue = ListContentCallback(12, songs)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val content = rememberedValue as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            androidx.compose.foundation.lazy.b_2.a(
                listModifier, null, contentPadding, false, null, null, null, false, null, content,
                composer, 384, 506,
            )
            composer.endReplaceGroup()
        }
        return
    }
}
