/*
 * Shows the ranking screen in one of three states read from shared MutableState holders. It shows
 * a centered loading message while loading is true, a centered failure block while errorMessage is
 * non-null, and otherwise a lazy list of boards. Loading wins over an error, so when both are set
 * only the loading message appears. Each state sits in its own replace group with a distinct key,
 * so a change of state swaps the content instead of reusing mismatched slots. The list content
 * lambda is remembered and is rebuilt only when onItemClick changes.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.jl.music.app.RankingItemsContent
import com.jl.music.platform.data.Board

internal class RankingContent(
  private val modifier: Modifier,
  private val onItemClick: ((Board) -> Unit),
  private val loading: MutableState<Boolean>,
  private val errorMessage: MutableState<String?>,
  private val items: MutableState<List<Board>>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // If the low bits of changed are 2 and the composer is skipping, the previous output is
    // reused.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Both Box branches share this centering.
    val contentAlignment = Alignment.Center
    // Loading is checked first, so an error set during a reload stays hidden until loading turns
    // false.
    if (loading.value) {
      composer.startReplaceGroup(1472536600)
      // 内联展开的 Box(Modifier.fillMaxSize(), Alignment.Center)
      val fillModifier = Modifier.fillMaxSize()
      val measurePolicy = androidx.compose.foundation.layout.g_2.d(contentAlignment, false)
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier = androidx.compose.ui.h.c(composer, fillModifier)
      val constructor = ComposeUiNode.Constructor
      // Without an applier no node can be started, so the code throws before startReusableNode.
      if (composer.applier == null) {
        androidx.compose.runtime.u_2.f()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // The node is created on first insertion and reused on later passes, which matches the
      // endNode call below.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      androidx.compose.runtime.u_2.m(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
      androidx.compose.runtime.u_2.m(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written only on insert or when the remembered value differs.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      androidx.compose.runtime.u_2.m(ComposeUiNode.SetModifier, composer, materializedModifier)
      StatusMessage(
        "正在加载排行榜…",
        null,
        composer,
        6,
      )
      composer.endNode()
      composer.endReplaceGroup()
    } else {
      // The error branch is chosen only when loading is false and a message is present. A null
      // message falls through to the list.
      if (errorMessage.value != null) {
        composer.startReplaceGroup(1472541998)
        // 内联展开的 Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), Alignment.Center)
        val boxModifier = Modifier.fillMaxSize().padding(horizontal = 32.dp)
        val measurePolicy = androidx.compose.foundation.layout.g_2.d(contentAlignment, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.h.c(composer, boxModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
          androidx.compose.runtime.u_2.f()
          throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
        androidx.compose.runtime.u_2.m(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.u_2.m(ComposeUiNode.SetModifier, composer, materializedModifier)
        val message = errorMessage.value
        StateBlock(
          "加载失败",
          message ?: "",
          null,
          composer,
          6,
          4,
        )
        composer.endNode()
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(1472551892)
        // Only the list branch uses the caller's modifier; the two boxes start from a fresh
        // Modifier.
        val listModifier = modifier.fillMaxSize()
        val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
        val verticalArrangement = Arrangement.spacedBy(8.dp)
        // This nested group holds only the remembered content lambda and closes before the list
        // call.
        composer.startReplaceGroup(1472558929)
        val onClick = onItemClick
        val changedInstance = composer.changed(onClick)
        var rememberedValue = composer.rememberedValue()
        if (changedInstance || rememberedValue == Composer.Empty) {
          // The lambda receives the items state holder, not its current list, so it is not rebuilt
          // when the boards change. Only a new onItemClick instance replaces it.
          rememberedValue = RankingItemsContent(items, onClick)
          composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val content = rememberedValue as LazyListScope.() -> Unit
        composer.endReplaceGroup()
        // Receives listModifier, the 16 dp by 6 dp content padding, the 8 dp row spacing and the
        // remembered content. The other arguments are null, false or the trailing integer flags.
        androidx.compose.foundation.lazy.b_2.a(
          listModifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
          content, composer, 24960, 490,
        )
        // Closes the list branch group opened with key 1472551892.
        composer.endReplaceGroup()
      }
    }
  }

}
