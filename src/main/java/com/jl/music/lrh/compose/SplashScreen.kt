/*
 * Shows an animated splash screen and calls onFinished once its content has faded out.
 * SplashScreen picks one of two fixed palettes and starts entrance animations for the logo, title
 * and subtitle. After minDuration it fades everything over fadeDuration, then calls back. One
 * shared infinite transition drives the breathing glow, the rotating arc, the orbiting dot and the
 * wave phase. ShimmerBar runs its own loop, and drawWaves paints the rippled lines into the logo
 * canvas. Animated values are read inside draw and graphicsLayer blocks, so frames can update
 * without recomposing the layout.
 */
package com.jl.music.lrh.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SplashScreen(
    isDark: Boolean,
    onFinished: () -> Unit,
    minDuration: Long = 1400L,
    fadeDuration: Int = 240,
) {
    // Only isDark chooses between the two palettes defined at the end of this file.
    val palette = if (isDark) DarkSplashPalette else LightSplashPalette

    val context = LocalContext.current
    // Keyed on context, so the package lookup runs once per context. runCatching turns a failed
    // lookup into null, and orEmpty turns both that and a null versionName into an empty string.
    val appVersion = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }

    // 入场与退场进度，均从 0 开始
    val logoProgress = remember { Animatable(0f) }
    val titleProgress = remember { Animatable(0f) }
    val subtitleProgress = remember { Animatable(0f) }
    // Goes from 0 to 1 during the exit and is inverted into the content alpha further down.
    val exitProgress = remember { Animatable(0f) }

    // 无限循环动画基准时钟
    val loopClock = rememberInfiniteTransition(label = "splashLoop")
    // Scales the glow radius between 94% and 106%, reversing direction every 5200 ms.
    val breathing by loopClock.animateFloat(
        initialValue = 0.94f, targetValue = 1.06f,
        animationSpec = infiniteRepeatable(
            tween(5200, easing = FastOutSlowInEasing), RepeatMode.Reverse
        ),
        label = "splashBreath"
    )
    // One full turn every 14 s. It is only used, converted to radians, as the wave phase.
    val spin by loopClock.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(14000, easing = LinearEasing), RepeatMode.Restart
        ),
        label = "splashSpin"
    )
    // Start angle of the 60° arc, making one full turn every 3.2 s.
    val sweep by loopClock.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(3200, easing = LinearEasing), RepeatMode.Restart
        ),
        label = "splashSweep"
    )
    // Angle of the small dot riding the ring, one turn every 6 s.
    val orbit by loopClock.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(6000, easing = LinearEasing), RepeatMode.Restart
        ),
        label = "splashOrbit"
    )

    // Keyed on Unit, so this sequence runs once each time SplashScreen enters composition. The
    // three launches return immediately. The entrance animations therefore run together while
    // delay starts counting at the same moment.
    LaunchedEffect(Unit) {
        launch { logoProgress.animateTo(1f) }
        launch { titleProgress.animateTo(1f) }
        launch { subtitleProgress.animateTo(1f) }
        // minDuration counts from the start of the effect, not from the end of the entrance
        // animations.
        delay(minDuration)
        exitProgress.animateTo(1f, tween(fadeDuration))
        // Reached only after the fade completes. If SplashScreen leaves composition first, the
        // coroutine is cancelled and onFinished is never called.
        onFinished()
    }

    Box(
        modifier = Modifier.fillMaxSize().drawBehind {
            drawRect(palette.background)
            // On a 400 dp wide portrait screen, minDimension is 400 dp, so the radius swings
            // between 225.6 dp and 254.4 dp.
            val glowRadius = size.minDimension * 0.6f * breathing
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(palette.accent.copy(alpha = 0.18f), Color.Transparent),
                    center = center,
                    radius = glowRadius
                ),
                radius = glowRadius,
                center = center
            )
        }
    ) {
        // Fades the whole foreground together, while the background and glow drawn behind it stay
        // opaque.
        Box(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = 1f - exitProgress.value }) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.size(232.dp).graphicsLayer {
                        // The logo grows from 80% to full size while it fades in.
                        alpha = logoProgress.value
                        scaleX = 0.8f + 0.2f * logoProgress.value
                        scaleY = 0.8f + 0.2f * logoProgress.value
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // With the 232 dp box, this is 92.8 dp. The arc, the dot and the wave
                        // width all derive from it.
                        val ringRadius = size.minDimension * 0.4f
                        val ringStroke = 1.5.dp.toPx()
                        // The stroke is twice ringStroke, so 3 dp wide, and round caps soften both
                        // ends of the 60° segment.
                        drawArc(
                            color = palette.accent,
                            startAngle = sweep,
                            sweepAngle = 60f,
                            useCenter = false,
                            topLeft = Offset(center.x - ringRadius, center.y - ringRadius),
                            size = Size(ringRadius * 2f, ringRadius * 2f),
                            style = Stroke(ringStroke * 2f, cap = StrokeCap.Round)
                        )
                        // orbit is in degrees but cos and sin need radians. Because screen y grows
                        // downward, 90° places the dot directly below the centre.
                        val orbitAngle = orbit * PI.toFloat() / 180f
                        drawCircle(
                            color = palette.accent,
                            radius = 3.dp.toPx(),
                            center = Offset(
                                center.x + cos(orbitAngle) * ringRadius,
                                center.y + sin(orbitAngle) * ringRadius
                            )
                        )
                        // 水面波动
                        drawWaves(
                            this,
                            color = palette.accent, origin = center,
                            waveWidth = ringRadius * 0.5f, progress = 0.6f,
                            phaseOffset = spin * PI.toFloat() / 180f,
                            reversed = false
                        )
                    }

                    // Drawn after the Canvas, so the note sits on top of the ring and waves.
                    Icon(
                        imageVector = Icons.Rounded.MusicNote,
                        contentDescription = null,
                        modifier = Modifier.size(42.dp),
                        tint = palette.logoTint
                    )
                }
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = "\u5609\u9675\u97f3\u4e50",
                    modifier = Modifier.graphicsLayer {
                        alpha = titleProgress.value
                        // Slides up from 12 dp below its final position to 0 as titleProgress
                        // reaches 1.
                        translationY = (1f - titleProgress.value) * 12.dp.toPx()
                    },
                    color = palette.text,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 4.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "\u542c\u89c1\u5609\u9675\u7684\u6bcf\u4e00\u6bb5\u65cb\u5f8b",
                    modifier = Modifier.graphicsLayer {
                        alpha = subtitleProgress.value
                        translationY = (1f - subtitleProgress.value) * 12.dp.toPx()
                    },
                    color = palette.subText,
                    fontSize = 13.sp,
                    letterSpacing = 3.sp
                )
            }

            // The shimmer and version footer reuse subtitleProgress, so they appear together with
            // the subtitle.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp)
                    .graphicsLayer { alpha = subtitleProgress.value },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShimmerBar(palette = palette)
                Spacer(modifier = Modifier.height(16.dp))
                // An empty or blank version name falls back to a fixed label.
                Text(
                    text = if (appVersion.isNotBlank()) "v$appVersion" else "v1.0.0",
                    color = palette.subText.copy(alpha = 0.7f),
                    fontSize = 10.sp,
                    letterSpacing = 2.sp
                )
            }
        }
    }
}

@Composable
fun ShimmerBar(
    palette: SplashPalette,
) {
    // Runs from -1 to 2 instead of 0 to 1. This lets the band start and end fully outside the bar.
    val shimmer by rememberInfiniteTransition(label = "splashShimmer").animateFloat(
        initialValue = -1f, targetValue = 2f,
        animationSpec = infiniteRepeatable(
            tween(1100, easing = LinearEasing), RepeatMode.Restart
        ),
        label = "splashShimmerSweep"
    )
    Box(
        modifier = Modifier.width(104.dp).height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(palette.accent.copy(alpha = 0.22f))
            .drawBehind {
                // 高光带随 shimmer 从左向右扫过
                val bandWidth = size.width * 0.5f
                // For a bar of width w, shimmer -1 puts the band from -1.5w to -0.5w, which is off
                // the left edge. Shimmer 2 puts it from 1.5w to 2.5w, which is off the right edge.
                // Each sweep therefore begins and ends invisible.
                val bandStart = shimmer * size.width
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, palette.accent, Color.Transparent),
                        startX = bandStart - bandWidth,
                        endX = bandStart + bandWidth
                    )
                )
            }
    )
}

// 绘制三条以 origin 为中心、逐条淡出的正弦波纹
fun drawWaves(
    drawScope: DrawScope,
    color: Color, origin: Offset, waveWidth: Float, progress: Float,
    phaseOffset: Float, reversed: Boolean
) = drawScope.run {
    // With the splash call, waveWidth is 46.4 dp. That gives an active half-width of 41.76 dp, an
    // amplitude of 2.32 dp and a line spacing of 2.552 dp.
    val (originX, originY) = origin
    val activeWidth = waveWidth * 0.9f
    val startX = originX - activeWidth
    val endX   = originX + activeWidth
    val amplitude   = waveWidth * 0.05f
    val wavelength  = waveWidth * 0.055f
    val strokeWidth = 1.5.dp.toPx()
    // progress moves the wave block below origin by that fraction of waveWidth. At 0.6 and 46.4
    // dp, that is 27.84 dp under the centre.
    val yBase = waveWidth * progress + originY

    repeat(3) { lineIndex ->
        val yOffset =
            lineIndex * wavelength * (if (reversed) 1f else -1f)
        val centerY = yOffset + yBase

        val path = Path().apply {
            moveTo(startX, centerY)
            // 64 straight segments approximate the curve. t advances by 1/64 per step from the
            // start point set by moveTo.
            val totalSegments = 64
            for (seg in 1..totalSegments) {
                val t = seg.toFloat() / totalSegments
                val segX = lerp(
                    startX,
                    endX,
                    t
                )
                // Over t from 0 to 1 the argument grows by 3π, so 1.5 periods. Each line is
                // shifted 0.35 rad further so the lines do not move in lockstep. phaseOffset
                // slides all three together.
                val y = sin(
                    0.35f * lineIndex +
                            (t * 2f * PI.toFloat() * 1.5f + phaseOffset)
                ) * amplitude + centerY
                lineTo(segX, y)
            }
        }
        // Alpha falls by 0.14 per line, giving 0.62, 0.48 and 0.34.
        drawPath(
            path, color.copy(alpha = 0.62f - lineIndex * 0.14f),
            style = Stroke(
                strokeWidth,
                cap = StrokeCap.Round
            )
        )
    }
}

// 调色板
val LightSplashPalette = SplashPalette(
    Color(0xFFF5FCFD),
    Color(0xFFD5EAEF),
    Color(0xFFBFE0E6),
    Color(0xFF3F8F9D),
    Color(0xFF0C333C),
    Color(0x22000000),
    Color(0xFFF2FBFD),
    Color(0xFFEAF7F9),
    Color(0xFF0C333C),
    Color(0xFF2C7A88),
    Color(0xFF0C333C),
    Color(0xFF5B8791),
    Color(0xFFFFFFFF)
)

/**
 * Takes the same 13 positional colours in the same order as LightSplashPalette. The meaning of
 * each slot is fixed by the SplashPalette constructor.
 */
val DarkSplashPalette = SplashPalette(
    Color(0xFF061619), Color(0xFF0D2B33),
    Color(0xFF1D5865), Color(0xFF4A9BA9),
    Color(0xFF06222A), Color(0x33BFE0E6),
    Color(0xFFBFE0E6), Color(0xFFEAF7F9),
    Color(0xFF0C333C),
    Color(0xFF7FC6D2), Color(0xFFF2FBFD),
    Color(0xFF9CC3CB),
    Color(0xFFFFFFFF)
)
