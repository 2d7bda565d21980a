/*
 * Draws a list of paths as one stroke that grows with progress. The paths are filled in order,
 * each one using up its own length from a running total, and the path where the total runs out is
 * cut off at that point. Drawing happens in a 126 by 100 viewport that is scaled evenly to fit the
 * canvas and centered, so path coordinates and lengths are in viewport units. segmentLengths is
 * read by the same index as paths and must be at least as long.
 */
package com.jl.music.library.ui

import android.graphics.PathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import kotlin.math.min

// 按进度逐段描绘路径;视口 126 × 100,等比缩放后居中
class ProgressPathDrawer(
  private val progress: Float,
  private val progressAnimation: Animatable<Float, AnimationVector1D>,
  private val paths: List<Path>,
  private val segmentLengths: List<Float>,
  private val color: Color,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    with(scope) {
      val srcW = size.width
      val srcH = size.height
      // A zero-sized canvas would make the scale zero and the later division of the stroke width
      // by it invalid.
      if (srcW <= 0f || srcH <= 0f) return

      // 等比缩放:取宽高比例中较小者
      val vMinScale = min(srcW / 126f, srcH / 100f)
      // 居中偏移
      val cOffX = (srcW - 126f * vMinScale) / 2f
      // For example, a 252 by 100 canvas gives scale min(2, 1) = 1, cOffX = 63 and cOffY = 0, so
      // the drawing sits centered horizontally.
      val cOffY = (srcH - 100f * vMinScale) / 2f
      // The stroke is 7.5% of the canvas height, clamped between 1.6dp and 5dp, so a 100px-tall
      // canvas asks for 7.5px before clamping.
      val strokeWidth = (srcH * 0.075f).coerceIn(1.6.dp.toPx(), 5.dp.toPx())
      // The animation value scales the target length, so animating it from 0 to 1 grows the stroke
      // up to progress viewport units.
      val totalProgress = progressAnimation.value * progress
      withTransform({
        translate(left = cOffX, top = cOffY)
        scale(vMinScale, vMinScale, Offset(0f, 0f))
      }) {
        var accumulatedProgress = 0f
        paths.forEachIndexed { index, path ->
          val segmentLength = segmentLengths[index]
          val currentProgress = totalProgress - accumulatedProgress
          // This returns to the next path rather than stopping, so once the total is used up every
          // later path is skipped.
          if (currentProgress <= 0f) return@forEachIndexed
          val visibleLength = currentProgress

          val segmentToDraw = Path().apply segment@{
            if (visibleLength >= segmentLength) {
              // 整段已到达,完整绘制
              addPath(path)
            } else {
              // 只截取到当前进度的部分
              PathMeasure().apply {
                setPath(path.asAndroidPath(), false)
                // This copies the first visibleLength units of the path into the new path. With
                // lengths 50 and 80 and a total of 70, the first path is drawn whole and the
                // second is cut at 20.
                getSegment(
                  0f,
                  (visibleLength / segmentLength) * segmentLength,
                  this@segment.asAndroidPath(),
                  true
                )
              }
            }
          }
          // The width is divided by the scale because the transform also scales the stroke, so on
          // screen it stays at strokeWidth.
          drawPath(
            path = segmentToDraw,
            color = color,
            style = Stroke(
              width = strokeWidth / vMinScale,
              cap = StrokeCap.Round,
              join = StrokeJoin.Round
            )
          )
          accumulatedProgress += segmentLength
        }
      }
    }
  }
}
