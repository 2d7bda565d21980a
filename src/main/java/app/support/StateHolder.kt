/*
 * Packs many unrelated roles into one class with two untyped slots, first and second, whose
 * contents depend on kind and on which constructor ran. Depending on the role, the slots hold a
 * text with a boundary iterator, a group source with a reader, a callback, two node sets, a byte
 * buffer with a data writer, an edit text with an emoji helper, Lottie frame info with a value, a
 * memoized function, or an upstream flow. The methods cast the slots without checking kind, so
 * each one works only on an instance built for it. Apart from the constructors, collect is the
 * only member that branches on kind itself.
 */
package app.support

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.collection.M_2
import androidx.collection.P_2
import androidx.collection.W_2
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.input.pointer.u_2
import androidx.compose.ui.input.pointer.x_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.node.s_2
import androidx.compose.ui.node.v0_2
import androidx.core.util.Preconditions
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.media3.extractor.metadata.emsg.EventMessage
import callbacks.CallbackSource
import callbacks.ScopedPredicate
import callbacks.SourceCallback
import classdata.ClassFileLookup
import classdata.DescriptorReader
import classfiles.ClassFileFinder
import classfiles.ReflectClassFile
import classids.ClassIds
import com.airbnb.lottie.I_2
import com.airbnb.lottie.value.LottieFrameInfo
import contracts.HolderContract
import counters.Counter
import emojisupport.EmojiInputConnectionWrapper
import emojisupport.EmojiKeyListenerWrapper
import emojisupport.EmojiWatcher
import functions.IndexedFunction
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lookup.ClassDataLookup
import lookup.ClassRecord
import naming.ClassKey
import nodesets.NodeOrderSet
import styles.Styleables
import textbounds.BoundaryIterator
import textbounds.WordBoundaryFinder
import R.ComposeStackTraceFrame
import R.GroupTraversal
import versions.VersionSupport

// Shared two-slot holder; which members apply depends on [kind].
open class StateHolder : GroupSource, SourceCallback, Flow<Any?>, HolderContract, WordBoundaryFinder, ClassDataLookup {
    /**
     * Several constructors delegate with one kind and then overwrite it in their body, so the
     * value set last is the one that counts.
     */
    @JvmField var kind: Int
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind;
        this.first = first;
        this.second = second
    }

    /**
     * Both slots stay null here. The constructors that delegate to this one fill them afterwards.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 3: first holds the callback that dispatch invokes, and second holds a fresh concurrent
     * map.
     */
    constructor(callback: Function1<*, *>) : this(3, false) {
        first = callback
        second = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Although this delegates with kind 3, the final kind is 1, and second records the thread that
     * built the holder.
     */
    constructor(value: Any?) : this(3, false) {
        this.kind = 1
        this.first = value
        this.second = Thread.currentThread()
    }

    /**
     * Kind 22: second is a memoized function with nullable values, built on an IndexedFunction
     * that is given this holder.
     */
    constructor(filteredProperties: Map<*, *>) : this(3, false) {
        kind = 22
        first = filteredProperties
        second = LockBasedStorageManager("Java nullability annotation states").createMemoizedFunctionWithNullableValues(IndexedFunction(16, this))
    }

    /**
     * Kind 21 with a value: getResult returns this value for every frame.
     */
    constructor(value: I_2) : this(15, false) {
        kind = 21
        first = LottieFrameInfo<Any?>()
        second = value
    }

    /**
     * Each listed kind gets fresh, empty contents. Any kind not listed gets a 512-byte buffer in
     * first and a DataOutputStream writing into it in second, which is the pair serialize expects.
     * Kinds 17 and 26 leave second null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                first = Counter(0)
                second = Counter(0)
            }

            9 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }

            11 -> {
                first = P_2<Any?, Any?>()
                second = P_2<Any?, Any?>()
            }

            14 -> {
                first = NodeOrderSet(15, 0.toByte())
                second = NodeOrderSet(15, 0.toByte())
            }

            17 -> {
                first = androidx.compose.runtime.collection.c_2<androidx.compose.ui.node.z>(arrayOfNulls(16))
            }

            18 -> {
                first = androidx.compose.runtime.collection.c_2<Reference<*>>(arrayOfNulls(16))
                second = ReferenceQueue<Any>()
            }

            21 -> {
                first = LottieFrameInfo<Any?>()
                second = null
            }

            // second stays null so that getUnmodifiableMap builds its snapshot on its first call.
            26 -> {
                first = HashMap<Any?, Any?>()
            }

            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                first = byteArrayOutputStream
                second = DataOutputStream(byteArrayOutputStream)
            }
        }
    }

    /**
     * Kind 6 pairs the edit text with an emoji helper built on it. The key-listener,
     * input-connection, style and emoji-toggle methods all use this pair.
     */
    constructor(editText: EditText) {
        val str = editText;
        kind = 6;
        first = str
        second = EmojiEditTextHelper(str)
    }

    /**
     * Kind 15: second is made from the initial value, and currentValue later reads it as an h0_2.
     */
    constructor(node: androidx.compose.ui.node.z, initial: J_2) {
        kind = 15
        first = node
        second = androidx.compose.runtime.u_2.k(initial)
    }

    /**
     * Walks forward through the iterator's boundaries after offset and returns the first one whose
     * own character is not whitespace. Reaching the end of the text or running out of boundaries
     * gives -1. Example: for "ab  cd" with boundaries 2 and 4 after 0, 2 is a space and is
     * skipped, so 4 ('c') is returned.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var i = offset
        var obj1: CharSequence
        while (true) {
            i = (second as BoundaryIterator).following(i)
            if (i == -1) {
                return -1
            }
            obj1 = first as CharSequence
            if (i == obj1.length) {
                break
            }
            if (!Character.isWhitespace(obj1[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * Steps back until the character just before the boundary is not whitespace, so the result
     * ends a word. A boundary at 0 gives -1, since nothing can end before it. Example: in "ab  cd"
     * from 6 with boundaries 4, 2 and 0, 4 has a space before it and 2 has 'b', so 2 is returned.
     */
    override fun previousEndBoundary(i: Int): Int {
        var offset = i;
        do {
            offset = (second as BoundaryIterator).preceding(offset);
            if (offset == -1 || offset == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence).get(offset - 1)))
        return offset
    }

    /**
     * Steps back to the first boundary whose own character is not whitespace, and returns -1 if
     * the iterator runs out first.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var i = offset;
        do {
            i = (second as BoundaryIterator).preceding(i);
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence).get(i)))
        return i
    }

    /**
     * Steps forward until the character before the boundary is not whitespace, so the result is
     * the end of a word. It returns -1 when the iterator runs out.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (second as BoundaryIterator).following(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence).get(i - 1)))
        return i
    }

    /**
     * Frames from the reader at index v are placed before the inner source's path, and the inner
     * source is always asked with null. A negative v skips the reader and returns only the inner
     * path. currentOffset reaches collectGroups only.
     */
    override fun groupPath(currentOffset: Int?): List<ComposeStackTraceFrame> {
        val list = (first as GroupSource).groupPath(null)
        val reader = second as J0_2
        val i = reader.v
        if (i < 0) {
            return list
        }
        return GroupTraversal.collectGroups(
            reader, currentOffset, i, reader.F(reader.b, i)
        ) + list
    }

    /**
     * Kind 3: passes both arguments to the callback in first and returns its result unchanged.
     */
    override fun dispatch(s: CallbackSource, o: Any?): Any? {
        return (first as Function2<Any?, Any?, Any?>).invoke(s, o)
    }

    /**
     * Searches the change list found in the first slot of the nested holder in second. It takes
     * the first entry whose a matches l by u_2.e and returns that entry's h, or false when no
     * entry matches.
     */
    fun containsPointer(l: Long): Boolean {
        val changes = (second as StateHolder).first as ArrayList<*>
        val match = changes.firstOrNull { u_2.e((it as x_2).a, l) } as x_2?
        return if (match != null) match.h else false
    }

    /**
     * With addToBoth the node goes into both sets. Otherwise it goes into second only if first
     * does not already contain it, so first acts as a filter for single additions.
     */
    fun add(node: androidx.compose.ui.node.z, addToBoth: Boolean) {
        val pending = second as NodeOrderSet
        val primary = first as NodeOrderSet
        if (addToBoth) {
            primary.insert(node)
            pending.insert(node)
        } else {
            if (!((primary.items as v0_2).contains(node))) {
                pending.insert(node)
            }
        }
    }

    /**
     * After this call, any method that casts a slot to a non-null type throws.
     */
    fun clear() {
        first = null
        second = null
    }

    /**
     * The single buffer is reused, and reset discards earlier output before writing. The layout is
     * p and a zero byte, then q (empty when null) and a zero byte, then r and s as 8-byte longs,
     * then the raw bytes of t. writeBytes keeps only the low byte of each char. IOException is
     * rethrown as RuntimeException.
     */
    fun serialize(message: EventMessage): ByteArray {
        val byteArrayOutputStream = first as ByteArrayOutputStream;
        byteArrayOutputStream.reset()
        val dataOutputStream = second as DataOutputStream
        try {
            dataOutputStream.writeBytes(message.p)
            dataOutputStream.writeByte(0)
            dataOutputStream.writeBytes(message.q ?: "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(message.r)
            dataOutputStream.writeLong(message.s)
            dataOutputStream.write(message.t)
            dataOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Null listeners, NumberKeyListener instances and existing EmojiKeyListenerWrapper instances
     * are returned unchanged. Any other listener is wrapped exactly once.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        var keyListener = keyListener;
        if (!(keyListener is NumberKeyListener)) {
            if (!(keyListener is EmojiKeyListenerWrapper) && keyListener != null && !(keyListener is NumberKeyListener)) {
                keyListener = EmojiKeyListenerWrapper(keyListener)
            }
        }
        return keyListener
    }

    fun currentValue(): J_2? {
        val state = second as h0_2<*>; return state.value as J_2?
    }

    /**
     * Kind 26: builds a read-only copy of first on the first call and caches it in second, so
     * later changes to first are not seen. Synchronization makes concurrent first calls produce a
     * single copy.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if (this.second == null) {
            this.second =
                Collections.unmodifiableMap(
                    HashMap(
                        this.first as HashMap<Any?, Any?>
                    )
                )
        }
        return this.second as Map<*, *>
    }

    /**
     * The frame info argument is not read, and the value stored in second is returned as is.
     */
    fun getResult(result: LottieFrameInfo<*>): Any? {
        return second as I_2?
    }

    /**
     * Kind 21: copies the seven arguments into the shared frame info and then delegates to
     * getResult.
     */
    fun fillAndApply(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearKeyframeProgress: Float,
        interpolatedKeyframeProgress: Float,
        overallProgress: Float,
    ): Any? {
        // Overwrites the one shared LottieFrameInfo in place on every call.
        val frameInfo = first as LottieFrameInfo<Any?>;
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearKeyframeProgress = linearKeyframeProgress
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress
        frameInfo.overallProgress = overallProgress
        return getResult(frameInfo)
    }

    /**
     * Returns true when either set has items, and false only when both are empty.
     */
    fun hasEntries(): Boolean {
        return !(((second as NodeOrderSet).items as v0_2).isEmpty() && ((first as NodeOrderSet).items as v0_2).isEmpty())
    }

    /**
     * Emoji support defaults to enabled when index 14 is missing from the styled attributes. The
     * typed array is recycled in finally even if reading throws, and setEmojiEnabled runs only
     * after recycling.
     */
    fun readStyleAttributes(attributeSet: AttributeSet?, i: Int) {
        val styledAttributes = (first as EditText).context.obtainStyledAttributes(
            attributeSet,
            Styleables.editText, i, 0
        )
        val readBoolean = try {
            if (styledAttributes.hasValue(14)) {
                styledAttributes.getBoolean(14, true)
            } else {
                true
            }
        } finally {
            styledAttributes.recycle()
        }
        setEmojiEnabled(readBoolean)
    }

    /**
     * Finds the class file using a version derived from the descriptor reader's settings. If
     * nothing is found it returns null; otherwise the found file is read through the same reader.
     */
    override fun findClass(classId: ClassKey): ClassRecord? {
        val reader = second as DescriptorReader
        val content = VersionSupport.versionOf(
            reader.context().settings
        )
        val s1 = ClassFileLookup.find(first as ClassFileFinder, classId, content) ?: return null
        ClassIds.classIdOf((s1 as ReflectClassFile).klass).equals(classId)
        return reader.readClass(s1)
    }

    /**
     * A non-null connection is wrapped once, using the helper's edit text and the given editor
     * info. An existing wrapper is returned unchanged, and null stays null.
     */
    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): EmojiInputConnectionWrapper? {
        var inputConnection = inputConnection;
        val helper = second as EmojiEditTextHelper;

        if (inputConnection != null) {
            val impl = helper.impl
            if (inputConnection !is EmojiInputConnectionWrapper) {
                inputConnection = EmojiInputConnectionWrapper(impl.editText, inputConnection, editorInfo)
            }
        } else {
            inputConnection = null
        }
        return inputConnection as EmojiInputConnectionWrapper?
    }

    /**
     * Does nothing when the watcher is already in the requested state. Otherwise any registered
     * init callback is first removed from the instance returned by c_2.a(), and then the flag is
     * switched. Enabling also applies the current load state to the edit text.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = (second as EmojiEditTextHelper).impl.watcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val emojiCompat = androidx.emoji2.text.c_2.a()
                val callback = watcher.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock = emojiCompat.a
                // The removal from b happens under the write lock. The unlock sits in finally, so
                // an exception during removal cannot leave the lock held.
                lock.writeLock().lock()
                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                val loadState = androidx.emoji2.text.c_2.a().c()
                EmojiWatcher.applyLoadState(
                    watcher.editText, loadState
                )
            }
        }
    }

    /**
     * Kind 11: removes derivedState's entry from second, then clears its scopes in first using a
     * predicate bound to derivedState. When the removed value is an M_2, each of the first b
     * elements of its content is handled in turn; otherwise the single value is handled.
     */
    fun removeStateObject(derivedState: c0_2) {
        val obj = (second as P_2<Any?, Any?>).d(derivedState)
        if (obj != null) {
            val scopes = first as P_2<Any?, Any?>

            if (obj is M_2<*>) {
                val entries = obj as W_2<*>
                val content = entries.a
                val size = entries.b
                var i = 0
                while (i < size) {
                    val entry = content[i]
                    androidx.compose.runtime.collection.b_2.c(
                        scopes, entry as a0_2, ScopedPredicate(5, derivedState)
                    )
                    i++
                }
            } else {
                androidx.compose.runtime.collection.b_2.c(
                    scopes, obj as a0_2, ScopedPredicate(5, derivedState)
                )
            }
        }
    }

    /**
     * Kind 10 wraps the downstream collector together with second before collecting the upstream
     * in first. Any other kind wraps it with a fresh y_2 object and second.
     */
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        when (kind) {
            10 -> {
                val upstream = first as Flow<Any?>
                val collector = androidx.compose.material3.internal.k_2(
                    flowCollector,
                    second as androidx.compose.material3.internal.l_2,
                )
                upstream.collect(collector)
            }

            else -> {
                val upstream = first as kotlinx.coroutines.flow.internal.k_2<Any?>
                val ref = kotlin.jvm.internal.y_2()
                val collector = kotlinx.coroutines.flow.h(
                    ref,
                    flowCollector,
                    second as kotlinx.coroutines.flow.A_2.b,
                )
                upstream.collect(collector)
            }
        }
    }

    companion object {
        // Walks the layout node's modifier nodes of kind 256 when the node is idle, then repeats for every child.
        @JvmStatic
        fun invalidateSubtree(node: androidx.compose.ui.node.z) {
            // The modifier walk runs only when T.d is Idle and the C, D, a0_3 and r checks allow
            // it. Clearing Z and recursing into the children happen in every case.
            if (node.T.d == androidx.compose.ui.node.z.d_2.Idle && !node.C() && !node.D() && !node.a0_3 && node.r()) {
                val head = node.S.e
                // s on the head must contain bit 256 before any walk starts. The walk then stops
                // at the first node whose s lacks that bit, so nodes after it are never visited.
                if ((head.s and 256) != 0) {
                    var current: androidx.compose.ui.i_2.c_2? = head
                    while (current != null) {
                        if ((current.r and 256) != 0) {
                            var candidate: androidx.compose.ui.i_2.c_2? = current
                            // A delegating node may hold several matching delegates. The first is
                            // followed directly; once more turn up, the rest go onto a stack of 16
                            // initial slots that is created only when needed, and they are taken
                            // back from it through k_2.b.
                            var stack: androidx.compose.runtime.collection.c_2<androidx.compose.ui.i_2.c_2>? = null
                            while (candidate != null) {
                                if (candidate is s_2) {
                                    candidate.u1(k_2.d(candidate, 256))
                                } else if ((candidate.r and 256) != 0 && candidate is m_2) {
                                    var delegate: androidx.compose.ui.i_2.c_2? = candidate.E
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.r and 256) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = androidx.compose.runtime.collection.c_2(
                                                        arrayOfNulls<androidx.compose.ui.i_2.c_2>(16)
                                                    )
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.u
                                    }
                                    // With exactly one matching delegate, the loop moves on to it
                                    // without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = k_2.b(stack)
                            }
                        }
                        if ((current.s and 256) == 0) {
                            break
                        }
                        current = current.u
                    }
                }
            }
            // Z is cleared before descending, and each child from J() goes through the same
            // checks, so recursion depth matches the depth of the tree.
            node.Z = false
            val children = node.J()
            val content = children.p
            val size = children.r
            for (i in 0 until size) {
                invalidateSubtree(content[i] as androidx.compose.ui.node.z)
            }
        }
    }
}
