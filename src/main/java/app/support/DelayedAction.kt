/*
 * Bundles three captured values with a selector, so one callable object can stand for several
 * unrelated deferred callbacks. When invoked, it reads kind and casts first, second and third to
 * whatever that branch needs. Kind 0 builds a list of stack-trace frames from a group reader. Kind
 * 1 resets a toggle and reapplies status-bar styling, kind 2 passes the selected songs to a
 * callback, and kind 3 forwards changed text. Kind 4 toggles an artist favourite, and any other
 * kind starts a queue download task. The casts are unchecked, so each kind must be given values of
 * the matching types, or invoke throws ClassCastException.
 */
package app.support

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.h0_2
import com.jl.music.app.StatusBarControls
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.library.ui.QueueDownloadTask
import com.jl.music.library.ui.SelectionState
import kotlin.collections.w_2
import kotlinx.coroutines.B_2
import kotlinx.coroutines.y_2
import R.ComposeStackTraceFrame
import R.GroupTraversal

// Runs one of several deferred actions, chosen by [kind], on the three captured values.
class DelayedAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val anchor = first as androidx.compose.runtime.a_2?
                val reader = second as J0_2
                // The reader is adjusted only for a non-null anchor, and the argument passed is
                // the anchor's position from reader.c minus reader.t, a difference rather than an
                // absolute position.
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t)
                }
                // Frames are collected from the reader's t with no offset and no group bound, and
                // loc becomes the head of the returned list.
                val loc = GroupTraversal.collectGroups(reader, null, reader.t, null)
                val frame = w_2.X(loc) as ComposeStackTraceFrame?
                val offset = if (frame != null) frame.groupOffset else null
                val truncated = (third as GroupSource).groupPath(offset)
                // Only with a known offset and a non-empty path is the path prefixed by a frame
                // that carries just that offset, placed before w_2.L(1, truncated). Otherwise the
                // path is used unchanged.
                val shift =
                    if (offset != null && truncated.isNotEmpty()) {
                        val lim = w_2.L(1, truncated) as List<ComposeStackTraceFrame>
                        listOf(ComposeStackTraceFrame(null, offset)) + lim
                    } else {
                        truncated
                    }
                // The reader's own frames come first, followed by the path from the GroupSource in
                // third.
                return loc + shift
            }

            1 -> {
                // The first toggle is always switched off. The second only decides whether the
                // status-bar style is reapplied to the activity in third.
                val toggleState = first as h0_2<Boolean>
                StatusBarControls.setToggle(
                    toggleState,
                    false,
                )
                val arg1 = second as h0_2<Boolean>
                if (StatusBarControls.getToggle(arg1)) {
                    StatusBarControls.applyStatusBarStyle(
                        third as Activity,
                        arg1,
                        false,
                    )
                }
                return Unit
            }

            2 -> {
                // Songs from first are kept in list order when their key is in selectedKeys. A
                // song listed twice is kept twice.
                val destination = java.util.ArrayList<MusicSong>()
                val iterator = (first as List<MusicSong>).iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    if ((third as SelectionState).selectedKeys.contains(value.key)) {
                        destination.add(value)
                    }
                }
                // The callback in second is skipped when nothing is selected, so it never receives
                // an empty list.
                if (!destination.isEmpty()) {
                    (second as Function2<Any?, Any?, Any?>).invoke(w_2.O(destination), destination)
                }
                return Unit
            }

            3 -> {
                // The callback runs only when the text differs from the previous value in second.
                // The comparison is by value, so two nulls count as equal and cause no call.
                val text = first as String?
                if (text != (second as String?)) {
                    (third as Function1<Any?, Any?>).invoke(text)
                }
                return Unit
            }

            4 -> {
                val context = first as Context
                // Nothing happens unless ensureLoggedIn returns true. The flag is set from
                // toggleFavoriteArtist's result, and the toast text is then chosen by reading that
                // flag back.
                if (LoginGuard.ensureLoggedIn(context)) {
                    val artist = second as MusicArtist
                    val isFavorite = FavoriteStore.toggleFavoriteArtist(context, artist)
                    (third as h0_2<Boolean>).value = isFavorite
                    SplashToast.showToast(
                        context,
                        if ((third as h0_2<Boolean>).value) "已收藏歌手：${artist.name}" else "已取消收藏",
                    )
                }
                return Unit
            }

            else -> {
                // The queue is read once, and the same list is both checked and handed to the
                // task.
                val queue = MusicPlayer.queue;
                val context = first as Context
                // A non-empty queue with a failed login check does nothing. An empty queue shows a
                // toast without any login check.
                if (!(queue.isEmpty()) && !LoginGuard.ensureLoggedIn(context)) {
                    // do nothing
                } else {
                    if (queue.isEmpty()) {
                        SplashToast.showToast(context, "播放队列是空的")
                    } else if (!((third as h0_2<Boolean>).value)) {
                        (third as h0_2<Boolean>).value = true
                        B_2
                            .k(
                                second as y_2,
                                null,
                                null,
                                QueueDownloadTask(queue, context, third as h0_2<Boolean>, null),
                                3,
                            )
                    }
                }

                return Unit
            }
        }
    }
}
