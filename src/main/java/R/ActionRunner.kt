/*
 * Packs a small UI action into a no-argument function: the constructor fixes an operation code and
 * two untyped values, and each invoke() casts target and argument to what that code's branch
 * expects and runs it. A mismatched pairing fails with a ClassCastException only when invoked.
 * Branch 0 returns frames, found by locating argument in the composer's slot table and passing
 * that position to GroupTraversal.collectPath. The other branches return Unit.
 */
package R

import android.app.Activity
import android.content.Context

import androidx.collection.Q_2
import androidx.collection.d0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.C_2
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.l_2

import com.jl.music.app.AppTheme
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.AppUpdate
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.StringOption
import com.jl.music.player.MusicPlayer
import com.jl.music.library.ui.SelectionState

import kotlin.collections.w_2

/**
 * Zero-argument action whose `invoke()` behaviour is chosen by [operation].
 */
class ActionRunner(
    val operation: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (operation) {
        0 -> {
            var frames: Collection<Any?> = emptyList()
            val composer = (target as ComposerHolder).composer
            // When composer.C is false the result is an empty list.
            if (composer.C) {
                val slots = composer.c
                val reader = slots.c()
                var key: ObjectLocation? = null
                try {
                    var i = 0
                    // Groups are scanned in index order and the first hit ends the search. An
                    // object held in several groups resolves to the lowest index, and a group's
                    // object key is checked before its data slots.
                    search@ while (i < slots.q) {
                        if (reader.l(i)) {
                            val objectKey = reader.n(i)
                            // A match is the very same object, or a C0_2 whose a field is that
                            // object; equals() alone never matches.
                            if (objectKey === argument || (objectKey as? C0_2)?.a === argument) {
                                key = ObjectLocation(group = i, dataOffset = null)
                                break
                            }
                        }
                        // the group's slots run up to the start of the next group's slots
                        val start = I0_2.c(reader.b, i)
                        val next = i + 1
                        // Each group takes five ints, and index 4 of a record is where its slots
                        // start; the last group has no successor, so reader.e bounds it. For
                        // example, start 10 and next start 14 scan slots 0 to 3.
                        val end = if (next < reader.c) reader.b[next * 5 + 4] else reader.e
                        for (slot in 0 until end - start) {
                            val value = reader.h(i, slot)
                            if (value === argument || (value as? C0_2)?.a === argument) {
                                key = ObjectLocation(group = i, dataOffset = slot)
                                break@search
                            }
                        }
                        i++
                    }
                } finally {
                    reader.c()
                }

                if (key != null) {
                    val searchedGroup = key.group
                    val searchedGroupOffset = key.dataOffset
                    if (composer.C) {
                        val headReader = slots.c()
                        val collectedGroups = try {
                            GroupTraversal.collectPath(headReader, searchedGroup, searchedGroupOffset)
                        } finally {
                            headReader.c()
                        }
                        frames = collectedGroups
                    }
                    // The composer.g0() frames always come after the path. If composer.C is false
                    // at the second check, only they are returned; with no match, nothing is
                    // added.
                    frames = frames + composer.g0()
                }
            }
            frames
        }
        1 -> {
            val setId = argument as c0_2
            (target as l_2).e0(setId.a, setId.g, setId.b)
            Unit
        }
        2 -> {
            // Pass every element of the set to the argument
            val set: d0_2<*> = target as Q_2<*>
            val elements = set.b
            val metadata = set.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Each metadata Long packs eight one-byte slot tags. A byte with its top bit
                    // set and its low bit clear contributes its top bit, so a result equal to the
                    // mask means no byte in this word is a used slot, and the word is skipped.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every word before the last and 7 for the last: with i equal
                        // to lastIndex the difference is 0, its inverse is -1, and -1 ushr 31 is
                        // 1.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xffL) < 0x80L) {
                                // Word i covers elements i*8 to i*8+7, so byte 3 of word 2 reads
                                // element 19; only tag bytes below 0x80 are passed on.
                                val value = elements[(i shl 3) + j]
                                (argument as C_2).r(value)
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            Unit
        }
        3 -> {
            val value = (target as StringOption).value
            (argument as h0_2<String>).value = value
            Unit
        }
        4 -> {
            target as h0_2<Boolean>
            val enabled = !AppTheme.isDarkTheme(target)
            AppTheme.setDarkTheme(argument as Activity, target, enabled)
            Unit
        }
        5 -> {
            val callback = target as (Any?) -> Any?
            callback.invoke(argument)
            Unit
        }
        6 -> {
            val callback = target as (Any?) -> Any?
            callback.invoke(argument)
            Unit
        }
        7 -> {
            val callback = target as (Any?) -> Any?
            callback.invoke(argument)
            Unit
        }
        8 -> {
            val ontap = target as () -> Any?
            val onSecondaryclick = argument as () -> Any?
            ontap.invoke()
            onSecondaryclick.invoke()
            Unit
        }
        9 -> {
            target as SelectionState
            val list = argument as List<Any?>
            // Acts as a select-all toggle: if the selection holds as many keys as the list has
            // songs, it is cleared; otherwise every song's key is selected. Only counts are
            // compared, and an empty list yields an empty set either way.
            val keys: Set<Any?> = if (list.isNotEmpty() && target.getSelectedKeys().size == list.size) {
                emptySet()
            } else {
                list.map { (it as MusicSong).key() }.toSet()
            }
            (target.selectedKeysState as O0<Set<Any?>>).value = keys
            Unit
        }
        10 -> {
            target as Context
            argument as h0_2<List<Any?>>
            // Removes only the recent_play entry and applies it asynchronously, then empties the
            // in-memory list and shows a toast.
            target.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
                .edit().remove("recent_play").apply()
            argument.value = emptyList()
            SplashToast.showToast(target, "已清空播放历史")
            Unit
        }
        11 -> {
            target as Context
            argument as String
            (MusicPlayer.lyricStyle as O0<String>).value = argument
            target.applicationContext.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
                .edit().putString("lyric_style", argument).apply()
            // Any style other than sweep or bounce gets the third label; the message is sent after
            // both stores are updated.
            MusicPlayer.setError(
                "逐字歌词：" + when (argument) {
                    "sweep" -> "扫光歌词"
                    "bounce" -> "弹跳歌词"
                    else -> "流光歌词"
                }
            )
            Unit
        }
        12 -> {
            argument as h0_2<String>
            val current = argument.value
            val s = target as String
            // Writes only when the string differs, so an equal value causes no state write.
            if (s != current) argument.value = s
            Unit
        }
        13 -> {
            argument as List<Any?>
            val first = w_2.O(argument)
            (target as (Any?, Any?) -> Any?)(first, argument)
            Unit
        }
        14 -> {
            val forced = (target as AppUpdate.UpdateInfo).forced
            // A forced update never runs the callback; only optional ones do.
            if (!forced) {
                (argument as () -> Any?).invoke()
            }
            Unit
        }
        else -> {
            (argument as h0_2<Boolean>).value = false
            (target as () -> Unit)()
            Unit
        }
    }
}
