/*
 * Runs one of eleven unrelated zero-argument jobs chosen by kind, casting target to the type that
 * job needs; any kind other than 0 to 9 takes the last branch. The longest branch decodes an image
 * stream with BitmapFactory in two passes: a bounds-only pass yields dimensions and MIME type, the
 * EXIF Orientation tag may then be read, and config, sample size and density scaling are set
 * before the full decode. A flip or rotation is then applied by redrawing into a new bitmap. Other
 * branches resume a pending continuation, drain observed values under a lock, leave the splash
 * screen, bump a counter and test whether a list is near its end.
 */
package app.music.callbacks

import Q.e_2
import Q.q_2
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.foundation.lazy.J_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.snapshots.r_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.graphics.z
import androidx.core.os.bundleOf
import androidx.lifecycle.D_2
import androidx.lifecycle.M_2
import com.jl.music.app.MainActivity
import com.jl.music.app.SplashActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import m6.`A_2$a`
import m6.u_2

/**
 * Zero-argument callback whose work is selected by [kind]; [target] is the
 * object the selected work acts on.
 */
class TaskDispatcher(val kind: Int, val target: Any) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val q = target as e_2
                // Fails with IllegalArgumentException while q.s is still null; otherwise q.p.f
                // receives q together with that value.
                q.p.f(q, q.s ?: throw IllegalArgumentException("Value should be initialized"))
            }
            1 -> {
                val bundle = bundleOf()
                (target as q_2).q.c(bundle)
                // An empty bundle is reported as null, so callers get a bundle only when q.q.c
                // wrote at least one entry.
                if (bundle.isEmpty()) null else bundle
            }
            2 -> {
                val q = target as w0_2
                // The pending continuation is fetched while holding q.b, but it is resumed only
                // after this block has released the lock.
                val continuation: kotlinx.coroutines.h<Unit>? = synchronized(q.b) {
                    val pending = q.y()
                    // Any state ordered at or before ShuttingDown means the waiter is cancelled
                    // instead of resumed, with q.d attached as cause; ValueTransform kind 7 is
                    // where q.d gets set.
                    if ((q.t.value as w0_2.d_2).compareTo(w0_2.d_2.ShuttingDown) <= 0) {
                        val cause = q.d
                        val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        e.initCause(cause)
                        throw e
                    }
                    pending
                }
                // A null result from q.y() means nothing was waiting, so nothing is resumed.
                continuation?.resume(Unit)
                Unit
            }
            3 -> {
                val q = target as r_2
                // The whole drain repeats for as long as q.b() returns true after a pass.
                do {
                    synchronized(q.g) {
                        // q.c marks a drain in progress; if it is already set, this pass does
                        // nothing under the lock and only the q.b() check runs.
                        if (!q.c) {
                            q.c = true
                            try {
                                val entries = q.f
                                val data = entries.p
                                val count = entries.r
                                for (index in 0 until count) {
                                    val entry = data[index] as r_2.a_2
                                    val observedScopes = entry.g
                                    val elements = observedScopes.b
                                    val metadata = observedScopes.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            // Skips groups of eight slots that hold no element.
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group before the last counts eight slots and
                                                // the last one (i == lastIndex) counts seven.
                                                // Example: i=0, lastIndex=2 gives a negative
                                                // difference whose inverse shifts to 0, so 8; i=2
                                                // gives inv(0) = -1, ushr 31 = 1, so 7.
                                                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until bitCount) {
                                                    // A control byte below 0x80 marks a filled slot.
                                                    if ((slot and 0xffL) < 128L) {
                                                        // Slot j of group i maps to element index i*8 + j,
                                                        // and each filled element is passed to the entry's
                                                        // callback a.
                                                        val value = elements[(i shl 3) + j]
                                                        entry.a.invoke(value)
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // Only the last group can be short, so the scan ends
                                                // there.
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
                                    // observedScopes.e() runs once per entry, after all of that
                                    // entry's elements have gone to entry.a.
                                    observedScopes.e()
                                }
                            } finally {
                                // Reset in finally so an exception thrown by a callback does not
                                // leave q.c set and make every later drain skip its work.
                                q.c = false
                            }
                        }
                    }
                } while (q.b())
                Unit
            }
            4 -> D_2.c(target as M_2)
            // Reads the current value held by H and casts it to the request type.
            5 -> ((target as coil.compose.d_2).H as O0<*>).value as coil.request.g_2
            6 -> {
                val options = BitmapFactory.Options()
                val q = target as coil.decode.b_2
                val source = q.a
                val exceptionSource = coil.decode.b_2.a_2(source.c())
                val buffered = u_2.c(exceptionSource)
                // This first pass only fills outWidth, outHeight, outMimeType and related out
                // fields; no bitmap is allocated.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(`A_2$a`(buffered.e()), null, options)
                // A throwable stored in exceptionSource.q by the read is rethrown here, so a read
                // failure is not mistaken for undecodable data.
                exceptionSource.q?.let { throw it }
                // Cleared so the second decode produces real pixels.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val policy = q.d.ordinal
                // Only the first three ordinals of q.d are handled; any other throws c3.a_2().
                if (policy != 0 && policy != 1 && policy != 2) {
                    throw c3.a_2()
                }
                // EXIF is skipped for ordinal 0, and for ordinal 1 when the MIME type is null or
                // not in coil.decode.m_2.a; in those cases the fixed value coil.decode.i_2.c is
                // used.
                val exifData = if (policy == 0 ||
                    (policy == 1 && (outMimeType == null || !coil.decode.m_2.a.contains(outMimeType)))
                ) {
                    coil.decode.i_2.c
                } else {
                    val exif = X0.a_2(coil.decode.j_2(`A_2$a`(buffered.e())))
                    // A missing or non-numeric Orientation tag counts as 1, which leads to no flip
                    // and no rotation below.
                    val flipAttribute = exif.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.h(exif.g)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 are the mirrored values of the EXIF Orientation
                    // tag.
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                        flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.h(exif.g)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Example: orientation 7 gives isFlipped true and rotation 90, so the decoded
                    // image is mirrored and then turned a quarter.
                    val rotation = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    coil.decode.i_2(rotation, isFlipped)
                }
                exceptionSource.q?.let { throw it }
                // The decoded bitmap is requested immutable; the later transform draws into a new
                // bitmap instead of editing this one.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val request = q.b
                // request.c is applied only on API 26 and above, and only when it is non-null.
                if (sdkInt >= 26) {
                    val colorSpace = request.c
                    if (colorSpace != null) {
                        z.n(options, colorSpace)
                    }
                }
                options.inPremultiplied = request.h
                val rotationDegrees = exifData.b
                var config = request.b
                val isFlipped = exifData.a
                // A flip or rotation forces ARGB_8888 when no config was requested or when
                // coil.util.a_2.b returns true for the requested one.
                if ((isFlipped || rotationDegrees > 0) && (config == null || coil.util.a_2.b(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With request.g set, JPEG data, which has no alpha, is decoded as RGB_565 at two
                // bytes per pixel instead of four.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source the bounds pass reported as RGBA_F16 keeps that config on API 26+
                // unless HARDWARE was chosen; otherwise the chosen config is used.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = source.a()
                val context = request.a
                val size = request.d
                // When metadata is coil.decode.q_2 and size equals O2.g_2.c, nothing is sampled
                // and scaling comes only from metadata.a against the screen density.
                if (metadata is coil.decode.q_2 && size == O2.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Non-positive bounds mean the first pass learned no size, so the else branch
                    // decodes at full size with no scaling.
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 and 270 degree rotations source width and height are swapped, so
                        // ratios are measured in the orientation the image ends up with.
                        val isQuarterTurn = rotationDegrees == 90 || rotationDegrees == 270
                        val srcWidth = if (isQuarterTurn) outHeight else outWidth
                        val srcHeight = if (isQuarterTurn) outWidth else outHeight
                        val scale = request.e
                        val dstWidth = if (size == O2.g_2.c) srcWidth else coil.util.h.e(size.a, scale)
                        val dstHeight = if (size == O2.g_2.c) srcHeight else coil.util.h.e(size.b, scale)
                        // Each ratio is the largest power of two not above the integer quotient,
                        // in line with BitmapFactory's power-of-two sampling.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        val scaleMapping = coil.decode.g_2.a_2.`$EnumSwitchMapping$0`
                        // Example: source 4000x3000 and target 1000x1000 give ratios 4 and 2;
                        // mapping value 1 takes 2, mapping value 2 takes 4, and any other value
                        // throws.
                        var sampleSize = when (scaleMapping[scale.ordinal]) {
                            1 -> minOf(widthRatio, heightRatio)
                            2 -> maxOf(widthRatio, heightRatio)
                            else -> throw c3.a_2()
                        }
                        // A quotient of 0 (target larger than source) makes highestOneBit return
                        // 0, so the sample size is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        val widthMultiplier = dstWidth / (srcWidth / sample)
                        val heightMultiplier = dstHeight / (srcHeight / sample)
                        // Continuing the example, sample 2 leaves 2000x1500 with multipliers 0.5
                        // and 0.667; mapping 1 takes 0.667, giving 1333x1000, which covers the
                        // target. Sample 4 leaves 1000x750 with multipliers 1.0 and 1.333; mapping
                        // 2 takes 1.0, which stays within it.
                        var multiplier = when (scaleMapping[scale.ordinal]) {
                            1 -> maxOf(widthMultiplier, heightMultiplier)
                            2 -> minOf(widthMultiplier, heightMultiplier)
                            else -> throw c3.a_2()
                        }
                        // With request.f set, the image is never enlarged beyond its sampled size.
                        if (request.f && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val isOriginalSize = multiplier == 1.0
                        options.inScaled = !isOriginalSize
                        if (!isOriginalSize) {
                            // Density values encode the remaining scale factor for BitmapFactory.
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                // BitmapFactory scales by inTargetDensity / inDensity, and pinning
                                // one side at Int.MAX_VALUE keeps that ratio precise; multiplier
                                // 0.5 gives about 1073741824 over Int.MAX_VALUE.
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The second decode consumes buffered, and use closes it afterwards even if
                // decoding throws.
                val decoded = buffered.use { BitmapFactory.decodeStream(`A_2$a`(it), null, options) }
                exceptionSource.q?.let { throw it }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    // The flip is applied before the rotation, and both turn around the bitmap's
                    // center.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Turning around the center can push content into negative coordinates, so the
                    // mapped bounds give the shift back to the origin. Example: 100x50 turned 90
                    // degrees about (50,25) maps to x 25..75, y -25..75, so it is translated by
                    // (-25, 25).
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // Quarter turns swap the output dimensions, so the example above yields a
                    // 50x100 bitmap.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, coil.decode.l_2.a)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed one is used from here on.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is flagged when it was subsampled or density-scaled, that is, not
                // decoded at its plain original size.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil.decode.f_2(drawable, isSampled)
            }
            7 -> {
                val q = target as SplashActivity
                // navigated stops MainActivity being started twice if this runs again, and a
                // splash that is finishing or destroyed does not navigate.
                if (!q.navigated && !q.isFinishing && !q.isDestroyed) {
                    q.navigated = true
                    q.startActivity(Intent(q, MainActivity::class.java))
                    q.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    q.finish()
                }
                Unit
            }
            8 -> {
                val q = target as f0_2
                // Adds one to the value read by q.l() and writes it back through q.k.
                q.k(q.l() + 1)
                Unit
            }
            9 -> {
                val q = target as J_2
                val lastVisible = q.i().k().lastOrNull()
                val lastVisibleIndex = lastVisible?.index ?: -1
                val totalCount = q.i().g()
                // True once the last visible item is within four of the end: 20 items with index
                // 16 visible gives 16 >= 16. With no visible items the index is -1, which is true
                // only when totalCount is at most 3.
                lastVisibleIndex >= totalCount - 4
            }
            else -> {
                val q = target as t2.d_2
                q.lifecycle.a(t2.a_2(q))
                Unit
            }
        }
    }
}
