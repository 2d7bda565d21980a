/*
 * Runs one of nine branches, chosen by selector, on the callback argument, with primary, secondary
 * and tertiary as the holders, scopes or context that branch needs. The branches are registering a
 * saved-state entry under a unique key, clipped drawing, scaling a size into a state, filling lazy
 * list and grid scopes, turning a position into a clamped ratio, copying a picked image into app
 * storage as a playlist cover, and showing a toast after resetting state. Sizes and positions are
 * packed Longs, with one Float's bits in the high 32 bits and another's in the low 32. Calls are
 * independent of each other; they share only what the captured holders refer to.
 */
package app.music.callbacks

import android.content.Context
import android.net.Uri

import androidx.compose.animation.O_2
import androidx.compose.animation.core.r0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.lazy.G_2
import androidx.compose.foundation.lazy.grid.N_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.internal.v_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.input.pointer.A_2

import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.PlaylistStore
import com.jl.music.library.ui.CoverCardItem
import com.jl.music.library.ui.GridKeyMapper
import com.jl.music.library.ui.IndexedKeyMapper
import com.jl.music.library.ui.AltItemContentTypeLambda
import com.jl.music.library.ui.MyPlaylistGridItem
import com.jl.music.library.ui.SelectionState
import com.jl.music.library.ui.SongListScreen.ItemKeyLookup
import com.jl.music.library.ui.SongListScreen.LazyItemRenderer
import com.jl.music.lrh.compose.SplashToast

import java.io.File

import kotlin.collections.y_2
import kotlin.math.roundToInt

/**
 * 按 selector 分发的单参数回调，primary、secondary、tertiary 是各分支用到的捕获值。
 */
class ActionLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch casts its captures and argument without checks, so wrong types throw
     * ClassCastException; any selector outside 0..7 goes to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val holder = primary as SavedStateHolder
                // A key already present in map is rejected outright; otherwise it leaves pending
                // before it is stored, and the returned RegistryDisposable carries the holder, key
                // and registry together.
                if (holder.map.a(secondary)) {
                    throw IllegalArgumentException("Key $secondary was used multiple times ")
                }
                holder.pending.remove(secondary)
                val registry = tertiary as StateRegistry
                holder.map.m(secondary, registry)
                RegistryDisposable(holder, secondary, registry)
            }
            1 -> {
                val drawScope = p1 as T.b_2
                val packedSize = ((primary as v_2).get() as S.f_2).a
                // Width is the high 32 bits of the packed size read back as Float bits; a width of
                // zero or less skips all clipping and draws the content as is.
                val width = Float.fromBits((packedSize shr 32).toInt())
                if (width > 0f) {
                    // 只在按对齐方式定位、并按宽度裁剪后的区域内绘制内容
                    val extraPx = drawScope.W0(f1_2.a)
                    val layoutDirection = drawScope.layoutDirection
                    val padding = secondary as f0_2
                    val startPx = drawScope.W0(padding.c(layoutDirection))
                    val endPx = drawScope.W0(padding.b(drawScope.layoutDirection))
                    val roundedWidth = width.roundToInt()
                    // available is the full draw width minus start and end padding, so alignment
                    // places the rounded width inside the padded span: with width 400 and padding
                    // 16 on each side, available is 368.
                    val available = (Float.fromBits((drawScope.A() shr 32).toInt()) - startPx - endPx).roundToInt()
                    val alignLayoutDirection = drawScope.layoutDirection
                    val aligned = (tertiary as androidx.compose.ui.c_2.b_2).a(roundedWidth, available, alignLayoutDirection)
                    val left = aligned + startPx
                    val half = width / 2f
                    val center = left + half
                    // center minus half is just left, so the clip is the content span widened by
                    // extraPx on each side and kept inside 0..draw width; with left 150, width 100
                    // and extraPx 8 it runs 142..258.
                    val clipLeft = (center - half - extraPx).coerceAtLeast(0f)
                    val clipRight = (center + half + extraPx).coerceAtMost(Float.fromBits((drawScope.A() shr 32).toInt()))
                    val height = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // Vertically the clip is centred on the origin, from minus half the height to
                    // plus half.
                    val top = -height / 2f
                    val bottom = height / 2f
                    val drawContext = drawScope.Z0()
                    val previousSize = drawContext.e()
                    // The canvas is saved before clipping, and the finally hands the context and
                    // its earlier size to O_2.s, so that step runs even if drawing throws.
                    drawContext.a().save()
                    try {
                        drawContext.a.F1(clipLeft, top, clipRight, bottom, 0)
                        drawScope.v1()
                    } finally {
                        O_2.s(drawContext, previousSize)
                    }
                } else {
                    drawScope.v1()
                }
                Unit
            }
            2 -> {
                // 按比例缩放尺寸，只有结果变化时才写回状态
                val size = p1 as S.f_2
                val scaleValue = (secondary as r0_2.d_2).value as Number
                val scale = scaleValue.toFloat()
                // Both halves are scaled by the same factor: a 200 by 100 size at scale 1.5
                // becomes 300 by 150.
                val baseWidth = Float.fromBits((size.a shr 32).toInt())
                val width = baseWidth * scale
                val heightBits = size.a and 0xffffffffL
                val baseHeight = (heightBits).toInt().let { Float.fromBits(it) }
                val height = baseHeight * scale

                val state = tertiary as h0_2<Any?>
                val current = (state.value as S.f_2).a
                val currentWidth = Float.fromBits((current shr 32).toInt())
                // The state is written only when width or height differs from the stored size, so
                // an unchanged result causes no write.
                if (currentWidth != width || Float.fromBits((current and 0xffffffffL).toInt()) != height) {
                    // Width bits are shifted into the high half and height bits masked into the
                    // low half, mirroring how they were read.
                    state.value = S.f_2((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
                }
                Unit
            }
            3 -> {
                (primary as h0_2<Any?>).value = p1 as String
                (secondary as h0_2<Any?>).value = y_2.p
                (tertiary as h0_2<Any?>).value = true
                Unit
            }
            4 -> {
                val scope = p1 as G_2
                val items = primary as List<Any?>
                val len = items.size
                // The list is handed over twice, once for keys and once as the render data, and
                // each of its items.size entries is drawn with the selection state and the
                // two-argument callback.
                scope.b(len, null, ItemKeyLookup(items), P.e_2(-1091073711, true, LazyItemRenderer(items, secondary as SelectionState, tertiary as Function2<Any?, Any?, Unit>, items)))
                Unit
            }
            5 -> {
                // A float over an integer width gives a float ratio clamped to 0..1, so 150 over
                // 300 gives 0.5 and -20 gives 0; the result then goes to g and the flag is raised.
                val fraction = (Float.fromBits(((p1 as S.c_2).a shr 32).toInt()) / ((primary as A_2).a() shr 32).toInt()).coerceIn(0f, 1f)
                (secondary as e0_2).g(fraction)
                (tertiary as h0_2<Any?>).value = true
                Unit
            }
            6 -> {
                val scope = p1 as N_2
                // The list is read from the state on each call, so the grid follows its current
                // value; after the items, one more entry is added from GridKeyMapper(8) and
                // CoverCardItem with the cover state.
                val items = (primary as h0_2<Any?>).value as List<Any?>
                val sz = items.size
                scope.a(sz, IndexedKeyMapper(GridKeyMapper(7), items), AltItemContentTypeLambda(items), P.e_2(699646206, true, MyPlaylistGridItem(items, secondary as Function1<Any?, Unit>)))
                scope.d(null, GridKeyMapper(8), null, P.e_2(-991837336, true, CoverCardItem(tertiary as h0_2<Any?>)))
                Unit
            }
            7 -> {
                val context = primary as Context
                val id = secondary as String
                val uri = p1 as Uri?
                if (uri != null) {
                    // Any failure in making the folder, opening the Uri or copying, including a
                    // null stream that error() turns into an exception, is caught here and becomes
                    // a null path.
                    val path = runCatching {
                        val dir = File(context.filesDir, "playlist_covers").apply { mkdirs() }
                        // The file name depends only on the playlist id, so a new cover for the
                        // same playlist overwrites the earlier file.
                        val out = File(dir, "cover_$id.jpg")
                        context.contentResolver.openInputStream(uri).use { input ->
                            if (input == null) {
                                error("读不到图片")
                            } else {
                                out.outputStream().use { input.copyTo(it) }
                            }
                        }
                        out.absolutePath
                    }.getOrNull()
                    if (path != null) {
                        // The cover is saved to the store, the state refreshed and the toast shown
                        // only when login succeeds.
                        if (LoginGuard.ensureLoggedIn(context)) {
                            val coverPath = if (path.startsWith("file://")) path else "file://$path"
                            // Every playlist is saved again with only the one whose id matches
                            // given the new cover; if no id matches, the list is saved unchanged,
                            // and the state is then reloaded by id.
                            PlaylistStore.save(context, PlaylistStore.all(context).map { item ->
                                if (item.id == id) item.copy(cover = coverPath) else item
                            })
                            (tertiary as h0_2<Any?>).value = PlaylistStore.find(context, id)
                            SplashToast.showToast(context, "封面已更新")
                        }
                    } else {
                        SplashToast.showToast(context, "这张图读不出来，换一张试试")
                    }
                }
                Unit
            }
            else -> {
                // A blank or empty text falls back to the default message, so the toast never
                // shows empty.
                val text = p1 as String
                (secondary as h0_2<Any?>).value = false
                (tertiary as androidx.compose.runtime.f0_2).k(0)
                SplashToast.showToast(primary as Context, text.ifBlank { "下载失败，请稍后重试" })
                Unit
            }
        }
    }
}
