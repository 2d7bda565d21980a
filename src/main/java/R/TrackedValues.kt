/*
 * Holds a kind code and one untyped values object that every method reinterprets by cast. isStatic
 * and getKeyframes read it as a keyframe list, and toString does so only for kind 1.
 * containsSource recursively walks a P_2 tree. searchSource gates that walk on both arguments
 * being non-null.
 */
package R

import androidx.compose.runtime.P_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.u_2
import R.TrackedValues
import com.airbnb.lottie.value.Keyframe

/**
 * Shared base whose [kind] decides what [values] holds: a list of keyframes, a list of collected
 * stack frames, or a boolean state.
 */
abstract class TrackedValuesImpl : TrackedValues {
    @JvmField
    val kind: Int

    @JvmField
    val values: Any?

    constructor(kind: Int, values: Any?) {
        this.kind = kind
        this.values = values
    }

    /**
     * With no values given, kind 2 starts from u_2.k(false) and every other kind starts from an
     * empty ArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        values = when (kind) {
            2 -> u_2.k(false)
            else -> ArrayList<Any?>()
        }
    }

    /** Returns true if [needle] is found anywhere below [info], or if [info] has no children. */
    fun containsSource(info: P_2, needle: Any?): Boolean {
        // A node with a null child array counts as a match, and an element that is neither a_2 nor
        // P_2 throws.
        val elements = info.a ?: return true

        for (i in 0 until elements.size) {
            when (val element = elements[i]) {
                is a_2 -> if (element == needle) {
                    return true
                }
                is P_2 -> if (containsSource(element, needle)) {
                    return true
                }
                else -> error("Unexpected child source info $element")
            }
        }
        return false
    }

    fun searchSource(info: P_2?, needle: Any?) {
        if (info != null && needle != null) {
            containsSource(info, needle)
        }
    }

    override fun isStatic(): Boolean {
        val keyframes = values as List<*>
        // Requires values to be a list whose only element, if any, is a Keyframe; an empty list
        // counts as static.
        return keyframes.isEmpty() || (keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic())
    }

    override fun getKeyframes(): List<*> = values as List<*>

    /**
     * For kind 1, an empty list prints as an empty string, not "values=[]".
     */
    override fun toString(): String = when (kind) {
        1 -> buildString {
            val keyframes = values as List<*>
            if (keyframes.isNotEmpty()) {
                append("values=${keyframes.toTypedArray().contentToString()}")
            }
        }
        else -> super.toString()
    }
}
