/*
 * Puts four unrelated jobs behind one function type, picked by kind, with four untyped slots whose
 * roles change per kind. Kind 0 draws a spinning record disc into a DrawScope from a color board
 * and three float states. Kind 1 takes a picked string, stores it in the first state and resets
 * the list, flag and index states. The remaining kinds fill a LazyListScope with one composable
 * row per list entry: kind 2 with song rows, any other kind with playlist picker rows.
 */
package com.jl.music.lrh.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.Song
import com.jl.music.library.ui.GridItemContentTypeLambda
import com.jl.music.library.ui.GridItemKeyLambda
import com.jl.music.library.ui.GridKeyMapper
import com.jl.music.library.ui.LazyContentTypeLambda
import com.jl.music.library.ui.LazyItemKeyLambda
import com.jl.music.library.ui.SongItemContent
import com.jl.music.library.ui.PlaylistPickerRow
import kotlin.math.cos
import kotlin.math.sin

/**
 * Every slot is cast only at invoke time, so slots passed in the wrong order compile but throw
 * ClassCastException when invoked. The Context sits in the third slot for kind 2 but in the second
 * slot for the other list kind.
 */
@Suppress("UNCHECKED_CAST")
class RingCanvasDrawer(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(o: Any) {
        when (kind) {
            0 -> with(o as DrawScope) {
                val spin = (second as State<Float>).value
                val sheenRotation = (third as State<Float>).value
                val dotAngle = (fourth as State<Float>).value
                val discCenter = center
                // Sizes derive from the shorter side. For a 300 px square, halfSize is 150, the
                // outer ring is 147.75, the disc 129, the label 49.02 and the dot orbit 141, so
                // the dot runs between the disc edge and the outer ring.
                val halfSize = size.minDimension * 0.5f
                val discRadius = halfSize * 0.86f
                val labelRadius = discRadius * 0.38f
                val colors = first as Board

                drawCircle(
                    color = colors.accent.copy(alpha = 0.4f),
                    radius = halfSize * 0.985f,
                    center = discCenter,
                    style = Stroke(width = 1.2.dp.toPx())
                )

                drawCircle(
                    brush = Brush.radialGradient(
                        listOf(colors.discLight, colors.discDark),
                        center = Offset(discCenter.x, discCenter.y - 0.34f * discRadius),
                        radius = 1.55f * discRadius
                    ),
                    radius = discRadius,
                    center = discCenter
                )

                // Grooves turn with the disc
                rotate(spin, discCenter) {
                    // Groove radii step from 0.46 to 0.88 of the disc radius, all under the 0.985
                    // limit, so all five rings are drawn.
                    for (i in 0 until 5) {
                        val grooveRadius = (i * 0.105f + 0.46f) * discRadius
                        if (grooveRadius <= discRadius * 0.985f) {
                            drawCircle(
                                color = colors.groove,
                                radius = grooveRadius,
                                center = discCenter,
                                style = Stroke(width = 1.dp.toPx())
                            )
                        }
                    }
                }

                // Converts spin from degrees to radians. The second sheen gets a half-turn angle
                // offset, a different offset value and its flag set.
                val spinRadians = spin * 0.017453292f
                drawSheen(colors.sheen, discCenter, discRadius, -0.3f, spinRadians, false)
                drawSheen(colors.sheen, discCenter, discRadius, 0.28f, spinRadians + 3.1415927f, true)

                drawCircle(color = colors.label, radius = labelRadius, center = discCenter)
                drawCircle(
                    color = colors.accent.copy(alpha = 0.55f),
                    radius = labelRadius,
                    center = discCenter,
                    style = Stroke(width = 1.4.dp.toPx())
                )

                // Light reflection clipped to the disc outline
                rotate(sheenRotation, discCenter) {
                    // The path matches the disc circle, so the rectangle drawn below shows only
                    // inside the disc. It is rebuilt on every draw.
                    val discPath = Path()
                    discPath.addOval(
                        Rect(
                            discCenter.x - discRadius,
                            discCenter.y - discRadius,
                            discCenter.x + discRadius,
                            discCenter.y + discRadius
                        ),
                        Path.Direction.CounterClockwise
                    )
                    clipPath(discPath) {
                        // The gradient runs from the disc's left edge to a quarter radius right of
                        // center and peaks midway, 0.375 radius left of center. sheenRotation
                        // turns that band around the center.
                        drawRect(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color.Transparent,
                                    colors.highlight.copy(alpha = 0.16f),
                                    Color.Transparent
                                ),
                                start = Offset(discCenter.x - discRadius, discCenter.y),
                                end = Offset(0.25f * discRadius + discCenter.x, discCenter.y)
                            ),
                            topLeft = Offset(discCenter.x - discRadius, discCenter.y - discRadius),
                            size = Size(discRadius * 2f, discRadius * 2f)
                        )
                    }
                }

                // Dot orbiting just inside the outer ring
                val dotRadians = (dotAngle * 0.017453292f).toDouble()
                // The angle is in degrees, with 0 pointing right. Because screen y grows downward,
                // rising angles move the dot clockwise.
                val dotCenter = Offset(
                    cos(dotRadians).toFloat() * halfSize * 0.94f + discCenter.x,
                    sin(dotRadians).toFloat() * halfSize * 0.94f + discCenter.y
                )
                drawCircle(color = colors.accent.copy(alpha = 0.18f), radius = 6.dp.toPx(), center = dotCenter)
                drawCircle(color = colors.accent, radius = 3.dp.toPx(), center = dotCenter)
            }
            1 -> {
                // Records the picked value, then clears the list, turns the flag off and sets the
                // index back to 0.
                val pick = o as String
                (first as MutableState<String>).value = pick
                (second as MutableState<List<Any>>).value = emptyList()
                (third as MutableState<Boolean>).value = false
                (fourth as MutableIntState).intValue = 0
            }
            2 -> {
                val scope = o as LazyListScope
                val listState = first as MutableState<List<Any>>
                val list = listState.value
                // The list is read once, so keys, content types and the item count all come from
                // the same snapshot. The state itself is also passed to the row content.
                val keyMapper = GridKeyMapper(1)
                val count = list.size
                val key = LazyItemKeyLambda(keyMapper, list)
                val contentType = LazyContentTypeLambda(list)
                val selectedIndex = fourth as MutableIntState
                val onItemClick = second as Function2<*, *, *>
                val context = third as Context
                // Wraps the row builder as a tracked composable lambda with a fixed key, then
                // casts it to the item signature that items expects.
                val itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    SongItemContent(list, onItemClick, listState, context, selectedIndex)
                ) as @Composable LazyItemScope.(Int) -> Unit
                // Adds one item per list entry, so an empty list adds none.
                scope.items(count, key, contentType, itemContent)
            }
            else -> {
                val scope = o as LazyListScope
                val list = (first as MutableState<List<Any>>).value
                // Follows the kind 2 pattern but uses a different key mapper and different key and
                // content-type lambdas. Its rows receive the Song and a completion callback
                // instead of the click and selection states.
                val keyMapper = GridKeyMapper(9)
                val count = list.size
                val key = GridItemKeyLambda(keyMapper, list)
                val contentType = GridItemContentTypeLambda(list)
                val song = third as Song
                val onDone = fourth as () -> Unit
                val context = second as Context
                val itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    PlaylistPickerRow(list, context, song, onDone)
                ) as @Composable LazyItemScope.(Int) -> Unit
                scope.items(count, key, contentType, itemContent)
            }
        }
    }
}
