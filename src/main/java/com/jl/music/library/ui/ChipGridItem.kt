package com.jl.music.library.ui

import actions.ContextAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jl.music.lrh.compose.ClickStyle
import com.jl.music.platform.data.Artist

/**
 * Grid cell for one artist: an avatar with an action button laid over it, then a name chip that
 * opens the artist.
 */
class ChipGridItem(
    val items: List<*>,
    val onOpenArtist: (Artist) -> Unit,
    val context: Context,
    val reloadState: androidx.compose.runtime.f0_2
) : (androidx.compose.foundation.lazy.grid.t_2, Int, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.grid.t_2, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // If the caller has not reported scope in bits 1–2, it is checked here: 4 marks it
        // changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Index uses bits 4–5 the same way: 32 means changed, 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        // Under the 0x93 mask, 146 (0x92) means both arguments are unchanged and bit 0 is clear.
        // That is the only case where the body may be skipped.
        if (composer.D(dirty and 1, (dirty and 0x93) != 146)) {
            // The cast throws if the entry at index is not an Artist.
            val artist = items[index] as Artist
            composer.L(-386081850)
            val horizontalAlignment = Alignment.n
            val modifier = Modifier
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(Arrangement.c, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.G()
            val columnLocals = composer.A()
            val columnModifier = androidx.compose.ui.h.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                androidx.compose.runtime.u_2.f()
            }
            composer.s()
            if (composer.n()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.u_2.m(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.h() != columnKeyHash) {
                androidx.compose.animation.O_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.u_2.m(setModifier, composer, columnModifier)
            val topStart = Alignment.a
            val boxPolicy = androidx.compose.foundation.layout.g_2.d(topStart, false)
            val boxKeyHash = composer.G()
            val boxLocals = composer.A()
            val boxModifier = androidx.compose.ui.h.c(composer, modifier)
            if (composer.u() == null) {
                androidx.compose.runtime.u_2.f()
            }
            composer.s()
            if (composer.n()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.u_2.m(setLocals, composer, boxLocals)
            if (composer.n() || composer.h() != boxKeyHash) {
                androidx.compose.animation.O_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.u_2.m(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.j_2.a
            // The avatar is 84 across.
            ArtistAvatar(artist.name, artist.photoUrl, 84f, null, composer, 384)
            // The overlay box is aligned inside the avatar box, so the action button is drawn over
            // the picture.
            val alignedModifier = boxScope.b(Alignment.c)
            val overlayPolicy = androidx.compose.foundation.layout.g_2.d(topStart, false)
            val overlayKeyHash = composer.G()
            val overlayLocals = composer.A()
            val overlayModifier = androidx.compose.ui.h.c(composer, alignedModifier)
            if (composer.u() == null) {
                androidx.compose.runtime.u_2.f()
            }
            composer.s()
            if (composer.n()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            androidx.compose.runtime.u_2.m(setMeasurePolicy, composer, overlayPolicy)
            androidx.compose.runtime.u_2.m(setLocals, composer, overlayLocals)
            if (composer.n() || composer.h() != overlayKeyHash) {
                androidx.compose.animation.O_2.q(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
            }
            androidx.compose.runtime.u_2.m(setModifier, composer, overlayModifier)
            composer.L(1288721593)
            // Only context and artist are compared. A different reloadState alone keeps the stored
            // ContextAction.
            val actionChanged = composer.m(context) or composer.K(artist)
            var onAction = composer.h()
            val empty = Composer.a
            if (actionChanged || onAction === empty) {
                onAction = ContextAction(context, artist, reloadState, 3)
                composer.F(onAction)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onAction as () -> Unit
            composer.E()
            ArtistActionButton(action, composer, 0)
            composer.J()
            composer.J()
            androidx.compose.foundation.layout.d_2.a(composer, androidx.compose.foundation.layout.p0_2.e(modifier, 6f))
            val textStyle = (composer.x(androidx.compose.material3.m2_2.a) as androidx.compose.material3.l2_2).n
            val clickStyle = ClickStyle.CHIP
            composer.L(1165532883)
            // The chip handler is rebuilt when onOpenArtist or artist changes. Mode 1 selects the
            // ArtistClickAction behaviour used here.
            val clickChanged = composer.K(onOpenArtist) or composer.K(artist)
            var onClick = composer.h()
            if (clickChanged || onClick === empty) {
                onClick = ArtistClickAction(onOpenArtist, artist, 1)
                composer.F(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val click = onClick as () -> Unit
            composer.E()
            val chipModifier = coil.util.m_2.N(modifier, false, clickStyle, null, null, click, composer, 390, 13)
            androidx.compose.material3.f2_2.b(
                artist.name, chipModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, textStyle, composer, 0, 24576, 114684
            )
            composer.J()
            composer.E()
        } else {
            composer.w()
        }
    }
}
