package com.jl.music

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Drives the Compose content of an activity through its semantics tree (no ui-test here): reads
 * texts, clicks and types, and lets the main looper and the app's background work run.
 */
class Ui(private val activity: Activity) {
    init {
        pauseFrames()
        // Robolectric drops the main looper's messages and frame callbacks between tests; Compose's
        // main dispatcher, one per process, may still wait for one of them and would run nothing
        // more (no recomposition): it is woken up with a new dispatch.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    companion object {
        private val transparent = SemanticsNode::class.java.getMethod("isTransparent\$ui_release")

        /**
         * Frames come at 16 ms steps of the looper's clock; frames that came at once, with an
         * endless animation (a spinner, the splash) on screen, would keep the looper from ever
         * going idle. Call before building an activity that shows one.
         */
        fun pauseFrames() {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
    }

    private fun roots(view: View = activity.window.decorView): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    /** The activity's window and those of the dialogs on screen (a Compose Dialog has its own). */
    private fun windows(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /**
     * The nodes on screen. A layer drawn at alpha 0 (MainScreen's hidden tab, a closed page
     * fading out or kept alive) stays in the tree; its nodes are left out.
     */
    fun nodes(): List<SemanticsNode> =
        windows().flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filterNot { it.isTransparent() }

    private fun SemanticsNode.isTransparent() = transparent.invoke(this) as Boolean

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** Whether the first node showing exactly [text], or its nearest ancestor that can be selected (a chip, a tab), is selected. */
    fun selected(text: String): Boolean {
        var node: SemanticsNode? = nodes().first { n -> n.texts().any { it == text } }
        while (node != null && node.config.getOrNull(SemanticsProperties.Selected) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsProperties.Selected) == true
    }

    /** Clicks the first node showing [text] (or the nearest clickable ancestor of it). */
    fun click(text: String, exact: Boolean = false) {
        val node = nodes().firstOrNull { n -> n.texts().any { if (exact) it == text else it.contains(text) } }
            ?: error("no \"$text\" on screen: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // A disabled control ignores a tap, as on a device.
        if (target?.config?.getOrNull(SemanticsProperties.Disabled) != null) return idle()
        checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$text\" is not clickable" }.action!!.invoke()
        idle()
    }

    /**
     * Clicks [text] in an open menu, the newest popup window that shows it. A popup positions
     * itself (and fades in) only once the window is drawn, which does not happen here; its items
     * are there and work all the same.
     */
    fun clickInMenu(text: String) {
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").asReversed()
        windows.flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the editable field that shows [label] (its placeholder or label). */
    fun type(label: String, value: String) {
        val node = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (n.texts().any { it.contains(label) } ||
                n.children.any { c -> c.texts().any { it.contains(label) } })
        } ?: error("no field \"$label\": ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * Runs the main looper for [millis] of its clock, in small steps, frames included.
     */
    fun idle(millis: Long = 50) {
        var left = millis
        while (left > 0) {
            ShadowLooper.idleMainLooper(minOf(left, 10), TimeUnit.MILLISECONDS)
            // Measures as a device's frame would (Robolectric draws none): a lazy list composes its items then.
            windows().flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
            left -= 10
        }
    }

    /**
     * Lets background work (network, player) finish: real time passes while the looper runs.
     * Then one more frame, so that the screen shows what the condition saw.
     */
    fun await(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${texts()}" }
            Thread.sleep(20)
            idle(20)
        }
        idle()
    }
}
