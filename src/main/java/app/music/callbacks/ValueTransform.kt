/*
 * Runs one of thirteen unrelated single-argument jobs chosen by kind, casting target and the
 * argument p0 to the types that job needs; any kind other than 0 to 11 takes the last branch.
 * Branches test a nullable predicate, combine a bottom-edge strip with an outline path for
 * drawing, fill a missing field in text spans, and handle effect-job completion by recording the
 * cancellation cause that TaskDispatcher kind 2 later attaches. Others record an observed value
 * under a lock, run an action only after a login check, and register a list's items with a
 * lazy-list scope.
 */
package app.music.callbacks

import Q.l_2
import android.content.Context
import androidx.collection.Q_2
import androidx.compose.foundation.lazy.G_2
import androidx.compose.material3.I1_2
import androidx.compose.material3.J1_2
import androidx.compose.material3.W_2
import androidx.compose.material3.X_2
import androidx.compose.runtime.C_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.snapshots.r_2
import androidx.compose.runtime.snapshots.w_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.node.u0_2
import androidx.compose.ui.text.I_2
import com.jl.music.platform.data.LoginGuard
import com.jl.music.library.ui.LazyItemContent
import com.jl.music.library.ui.LazyItemTypeMapper
import java.util.concurrent.CancellationException

/**
 * Single-argument callback whose work is selected by [kind]; [target] is the
 * object the selected work acts on.
 */
class ValueTransform(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val predicate = (target as l_2).r
                // A null predicate accepts every value.
                if (predicate != null) predicate.a(p0) else true
            }
            1 -> {
                val scope = p0 as androidx.compose.ui.draw.g_2
                val q = target as X_2
                // q.P.d().p is multiplied by scope.density to give the strip height in pixels for
                // this draw.
                val strokeWidth = q.P.d().p * scope.density
                val strokePath = androidx.compose.ui.graphics.l_2.a()
                val outline = (q.O ?: J1_2.a(androidx.compose.ui.node.i_2.a(q, J1_2.a) as I1_2, I.l_2.d))
                    .a(scope.p.A(), scope.p.layoutDirection, scope)
                // Each of the three outline kinds is added to strokePath; any other kind throws
                // c3.a_2().
                when (outline) {
                    is L_2.b_2 -> N_2.f(strokePath, outline.a)
                    is L_2.c_2 -> N_2.h(strokePath, outline.a)
                    is L_2.a_2 -> strokePath.v(outline.a, 0L)
                    else -> throw c3.a_2()
                }
                val path = androidx.compose.ui.graphics.l_2.a()
                // scope.p.A() packs width in the high 32 bits and height in the low 32 bits, so
                // the rect spans the full width and the last strokeWidth pixels of the height.
                // Example: a 200x40 area with strokeWidth 3 gives 0, 37, 200, 40.
                val rect1 = S.d_2(
                    0.0f,
                    Float.fromBits((scope.p.A() and 0xFFFFFFFFL).toInt()) - strokeWidth,
                    Float.fromBits((scope.p.A() shr 32).toInt()),
                    Float.fromBits((scope.p.A() and 0xFFFFFFFFL).toInt())
                )
                N_2.f(path, rect1)
                val path1 = androidx.compose.ui.graphics.l_2.a()
                // path1.q combines the strip path with strokePath using mode 1, and the result is
                // handed to scope.n wrapped together with q.
                path1.q(path, strokePath, 1)
                scope.n(W_2(0, path1, q))
            }
            2 -> {
                var value = p0 as androidx.compose.ui.text.b_2.c_2<*>
                val span = value.a as androidx.compose.ui.text.b_2.a_2
                val component = target as I_2
                // A span of the first kind whose b is null is copied with component as b and
                // returned at once; the second kind gets the same treatment, and any other span,
                // or one with b already set, is returned unchanged.
                if (span is androidx.compose.ui.text.i_2.b_2) {
                    if (span.b == null) {
                        return androidx.compose.ui.text.b_2.c_2.a(value, androidx.compose.ui.text.i_2.b_2(span.a, component), 0, 14)
                    }
                }
                if (span is androidx.compose.ui.text.i_2.a_2) {
                    if (span.b == null) {
                        value = androidx.compose.ui.text.b_2.c_2.a(value, androidx.compose.ui.text.i_2.a_2(span.a, component), 0, 14)
                    }
                }
                value
            }
            3 -> {
                val node = (p0 as u0_2) as androidx.compose.material3.internal.p
                node.D = true
                throw NullPointerException()
            }
            4 -> {
                val state = p0 as c0_2
                val composable = target as b0_2
                composable.a.a(state.e)
            }
            // Returns true when p0's b equals target.
            5 -> (p0 as i0_2).b == target as c0_2
            6 -> {
                (target as C_2).b(p0)
                Unit
            }
            7 -> {
                val q = target as w0_2
                val e = p0 as Throwable
                val cancellationException = CancellationException("Recomposer effect job completed")
                cancellationException.initCause(e)
                // Under q.b, a present q.c is moved to ShuttingDown, cancelled with the wrapped
                // exception and given the handler W_2(5, q, e); without q.c, the wrapped exception
                // goes into q.d, which TaskDispatcher kind 2 reports as cause, and the state goes
                // straight to ShutDown.
                synchronized(q.b) {
                    val coroutineCoordinator = q.c
                    if (coroutineCoordinator != null) {
                        q.t.e(null, w0_2.d_2.ShuttingDown)
                        coroutineCoordinator.a(cancellationException)
                        q.q = null
                        coroutineCoordinator.g(W_2(5, q, e))
                    } else {
                        q.d = cancellationException
                        q.t.e(null, w0_2.d_2.ShutDown)
                    }
                }
                Unit
            }
            8 -> {
                if (p0 is w_2) {
                    // Values of type w_2 get V(4) before being passed to q.d; all other values are
                    // passed on unchanged.
                    p0.V(4)
                }
                (target as Q_2).d(p0)
                Unit
            }
            9 -> {
                val q = target as r_2
                synchronized(q.g) {
                    // Both q.i and its b must be non-null here, or the !! operators throw
                    // NullPointerException.
                    val currentMap = q.i!!
                    val scope = currentMap.b!!
                    val token = currentMap.d
                    var node = currentMap.c
                    // The node map is created once and stored both in currentMap.c and in
                    // currentMap.f under scope, so later values recorded for this map reuse it.
                    if (node == null) {
                        node = androidx.collection.L_2<Any>(null)
                        currentMap.c = node
                        currentMap.f.m(scope, node)
                    }
                    currentMap.c(p0, token, scope, node)
                }
                Unit
            }
            10 -> {
                (target as coil.disk.b_2).z_2 = true
                Unit
            }
            11 -> {
                val action = p0 as Function0<*>
                // The action runs only when LoginGuard.ensureLoggedIn returns true for the target
                // context; otherwise it is dropped.
                if (LoginGuard.ensureLoggedIn(target as Context)) {
                    action.invoke()
                }
                Unit
            }
            else -> {
                val g_ = p0 as G_2
                val q = target as List<Any?>
                val size = q.size
                val itemTypeMapper = LazyItemTypeMapper(q)
                val component = LazyItemContent(q)
                // Registers q.size items, with null as the second argument, item types from
                // LazyItemTypeMapper and content from LazyItemContent, both built over the same
                // list.
                g_.b(size, null, itemTypeMapper, P.e_2(-1091073711, true, component))
                Unit
            }
        }
    }
}
