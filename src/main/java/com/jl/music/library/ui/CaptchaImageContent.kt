/*
 * Shows the captcha area as one layout node that holds either the captcha bitmap or, when no image
 * is ready, a 20 dp material3 element. It reads two shared MutableState holders, the bitmap and
 * the loading flag. Writing either one from outside recomposes this lambda and can switch which
 * child is emitted. Node setup runs in a fixed order: start a reusable node, create or reuse it,
 * apply the node setters, emit one child, then end the node.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

internal class CaptchaImageContent(
  private val captchaBitmap: MutableState<ImageBitmap?>,
  private val loading: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // If the low two bits of changed are 2 and the composer is skipping, the previous output is
    // reused and nothing below runs.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // 内联展开的 Box(Modifier, Alignment.Center)
    val contentAlignment = Alignment.Center
    val modifier = Modifier
    val measurePolicy = androidx.compose.foundation.layout.g_2.d(contentAlignment, false)
    val compositeKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materializedModifier = androidx.compose.ui.h.c(composer, modifier)
    val constructor = ComposeUiNode.Constructor
    // Without an applier no node can be started, so the code throws before startReusableNode.
    if (composer.applier == null) {
      androidx.compose.runtime.u_2.f()
      throw NullPointerException()
    }
    composer.startReusableNode()
    // The node is created only on first insertion; on recomposition useNode reuses it, which keeps
    // the pairing with endNode balanced.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    androidx.compose.runtime.u_2.m(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
    androidx.compose.runtime.u_2.m(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only on insert or when the remembered value differs from it, so most
    // recompositions skip the write.
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
      androidx.compose.animation.O_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    }
    androidx.compose.runtime.u_2.m(ComposeUiNode.SetModifier, composer, materializedModifier)

    val bitmap = captchaBitmap.value
    // Both conditions must hold. A bitmap that is present while loading is true still takes the
    // else branch, so a refresh shows the small element instead of the old image.
    if (bitmap != null && !loading.value) {
      // Each branch has its own group key, so switching branches replaces the child instead of
      // reusing the other branch's slots.
      composer.startReplaceGroup(-606872249)
      val contentDescription = "验证码，点击换一张"
      val fit = ContentScale.Fit
      androidx.compose.foundation.b0_2.b(
        bitmap,
        contentDescription,
        Modifier.fillMaxSize().padding(4.dp),
        fit,
        composer,
        25008,
      )
      composer.endReplaceGroup()
    } else {
      composer.startReplaceGroup(-606418533)
      androidx.compose.material3.p1_2.a(
        Modifier.size(20.dp),
        0L,
        0.0f,
        0L,
        0,
        0.0f,
        composer,
        6,
        62,
      )
      composer.endReplaceGroup()
    }

    // Closes the node opened by startReusableNode in both branches.
    composer.endNode()
  }

}
