/*
 * Converts a SplashPalette between Color values and packed Longs. The builder packs 13 Colors into
 * the Long-taking constructor in field order, and the role getters unpack selected fields back
 * into Colors for SplashScreen.
 */
package com.jl.music.lrh.compose

import androidx.compose.ui.graphics.Color

/** Builds a SplashPalette from its 13 colours, in field order. */
fun SplashPalette(
    bgTop: Color, bgBottom: Color, glow: Color, discLight: Color, discDark: Color, groove: Color, wave: Color,
    label: Color, onLabel: Color, orbit: Color, title: Color, subtitle: Color, sweep: Color,
) = SplashPalette(
    bgTop.packed(), bgBottom.packed(), glow.packed(), discLight.packed(), discDark.packed(), groove.packed(),
    wave.packed(), label.packed(), onLabel.packed(), orbit.packed(), title.packed(), subtitle.packed(), sweep.packed(),
)

/**
 * The two helpers keep Color's raw bits unchanged, so packing and then unpacking gives back
 * exactly the same Color.
 */
private fun Color.packed() = value.toLong()
private fun color(packed: Long) = Color(packed.toULong())

/** The roles SplashScreen draws with. */
val SplashPalette.background get() = color(bgTop)
/**
 * The roles reuse palette fields, so accent is the orbit colour and logoTint is the light disc
 * colour.
 */
val SplashPalette.accent get() = color(orbit)
val SplashPalette.logoTint get() = color(discLight)
val SplashPalette.text get() = color(title)
val SplashPalette.subText get() = color(subtitle)
