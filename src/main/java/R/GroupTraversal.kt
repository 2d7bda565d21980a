/*
 * Walks the group table of a composition reader, either searching it for a group or following a
 * chain of group indexes from a start group until the chain yields a negative index. collectGroups
 * and collectPath both follow such a chain. They hand each group's source information to a
 * SourceCollector together with a key taken from the group visited just before it, and return that
 * collector's values. findGroupIndex instead descends depth first through siblings and their
 * children.
 */
package R

import androidx.collection.M_2
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.q_2

object GroupTraversal {
    /** Collects stack frames from [groupIndex] up through its parent groups of the [reader]. */
    @JvmStatic
    fun collectGroups(
        reader: J0_2, key: Any?, groupIndex: Int, groupEnd: Int?
    ): List<ComposeStackTraceFrame> {
        // Returns no frames when reader.w is true or reader.p() is 0.
        if (reader.w || reader.p() == 0) return emptyList()

        val collector = SourceCollector(reader)
        // The first next index prefers the caller's groupEnd, then reader.v when non-negative, and
        // only then computes one with reader.F; groupIndex itself is always visited first.
        var nextGroupEnd = when {
            groupEnd != null -> groupEnd
            reader.v >= 0 -> reader.v

            else -> reader.F(reader.b, groupIndex)
        }
        // figure out the key slot index
        var slotKey: Any? = key ?: ((reader.i - reader.O(reader.b, reader.r(groupIndex))) +
                ((reader.s?.b(groupIndex) as M_2?)?.b ?: 0))

        // A null key is replaced by an Int, so the starting group is always searched with a
        // non-null key.
        var currentGroup = groupIndex

        while (currentGroup >= 0) {
            collector.searchSource(reader.P(currentGroup), slotKey)
            // Each later group is searched with the b value of the group visited before it, not
            // its own. The loop ends right after a group whose next index is negative.
            slotKey = reader.b(currentGroup)

            if (nextGroupEnd >= 0) {
                currentGroup = nextGroupEnd
                nextGroupEnd = reader.F(reader.b, nextGroupEnd)
            } else currentGroup = -1
        }

        @Suppress("UNCHECKED_CAST")
        return collector.values as List<ComposeStackTraceFrame>
    }

    /** Searches the groups in [group] until [end], and their children, for the group holding [searchKey]. */
    @JvmStatic
    fun findGroupIndex(
        reader: F0_2, searchKey: q_2, group: Int, end: Int
    ): Int? {
        var currentGroup = group
        val groupEnd = end
        while (currentGroup < groupEnd) {
            // each group takes 5 ints; the fourth holds the group's size
            val nextGroupIndex = currentGroup + reader.b[currentGroup * 5 + 3]

            // A match needs both checks below plus data slot 0 being an l_2.a_2 whose p equals
            // searchKey.
            if (reader.j(currentGroup)) {
                if (reader.i(currentGroup) == 206 &&
                    reader.p(reader.b, currentGroup) == o_2.e
                ) {
                    val obj = reader.h(currentGroup, 0)
                    if (obj is l_2.a_2 && obj.p == searchKey) {
                        return currentGroup
                    }
                }
            }

            // A group is tested before its children, and a whole subtree before the next sibling.
            // For example, group 4 of size 3 searches children 5 to 6, then moves on to 7.
            if (reader.d(currentGroup)) {
                // search the children of this group
                val result = findGroupIndex(reader, searchKey, currentGroup + 1, nextGroupIndex)
                if (result != null) {
                    return result
                }
                currentGroup = nextGroupIndex
            } else {
                currentGroup = nextGroupIndex
            }
        }
        return null
    }

    /** Collects stack frames from [groupIndex] up to the root, starting with [dataOffset] as the key. */
    @JvmStatic
    fun collectPath(
        reader: F0_2, groupIndex: Int, dataOffset: Int?,
    ): ArrayList<ComposeStackTraceFrame> {
        var key: Any? = dataOffset
        val collector = SourceCollector(reader)
        // Example: if q takes 12 to 7, 7 to 0 and 0 to a negative value, group 12 is searched with
        // dataOffset, 7 with a(12) and 0 with a(7).
        var parentScope = reader.q(groupIndex)
        var sourceInfoGroupIndex = groupIndex
        var pathKey = reader.a(sourceInfoGroupIndex)

        run {
            while (sourceInfoGroupIndex >= 0) {
                collector.searchSource(reader.a.j(sourceInfoGroupIndex), key)
                if (parentScope >= 0) {
                    val parentKey = reader.a(parentScope)
                    val nextParent = reader.q(parentScope)
                    key = pathKey
                    pathKey = parentKey
                    sourceInfoGroupIndex = parentScope
                    parentScope = nextParent
                } else {
                    sourceInfoGroupIndex = -1
                    key = pathKey
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        return collector.values as ArrayList<ComposeStackTraceFrame>
    }
}
