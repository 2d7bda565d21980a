/*
 * Turns a flat list of packed colours from Java into a material3 ColorScheme. light and dark start
 * from material3's default light or dark scheme, and with() replaces each role whose slot is
 * non-zero. Slot i always feeds the role at position i of the copy call, so the caller's order
 * must match it exactly.
 */
package com.jl.music.lrh.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Builds ThemeColorSchemes' fallback schemes from Java: the 48 colours in the parameter order of
 * material3's lightColorScheme/darkColorScheme, each a packed Color value; 0 keeps that role's
 * default.
 */
object ColorSchemeArgs {
    @JvmStatic
    fun light(vararg colors: Long): ColorScheme = lightColorScheme().with(colors)

    /**
     * Same as light, but the roles left at 0 take darkColorScheme's defaults.
     */
    @JvmStatic
    fun dark(vararg colors: Long): ColorScheme = darkColorScheme().with(colors)

    /**
     * copy returns a new scheme and leaves the receiver unchanged; each role falls back to the
     * receiver's own value.
     */
    private fun ColorScheme.with(colors: LongArray): ColorScheme {
        // colors[i] is indexed directly, so the array needs all 48 entries: with fewer, the first
        // missing index throws. A non-zero value is read back as the raw Color bits, so passing
        // Color.Red.value.toLong() gives Color.Red again.
        fun at(i: Int, default: Color) = if (colors[i] == 0L) default else Color(colors[i].toULong())
        // The indices run 0..47 in a single sequence, so inserting a role in the middle shifts
        // every later slot and the Java callers must shift with it.
        return copy(
            primary = at(0, primary),
            onPrimary = at(1, onPrimary),
            primaryContainer = at(2, primaryContainer),
            onPrimaryContainer = at(3, onPrimaryContainer),
            inversePrimary = at(4, inversePrimary),
            secondary = at(5, secondary),
            onSecondary = at(6, onSecondary),
            secondaryContainer = at(7, secondaryContainer),
            onSecondaryContainer = at(8, onSecondaryContainer),
            tertiary = at(9, tertiary),
            onTertiary = at(10, onTertiary),
            tertiaryContainer = at(11, tertiaryContainer),
            onTertiaryContainer = at(12, onTertiaryContainer),
            background = at(13, background),
            onBackground = at(14, onBackground),
            surface = at(15, surface),
            onSurface = at(16, onSurface),
            surfaceVariant = at(17, surfaceVariant),
            onSurfaceVariant = at(18, onSurfaceVariant),
            surfaceTint = at(19, surfaceTint),
            inverseSurface = at(20, inverseSurface),
            inverseOnSurface = at(21, inverseOnSurface),
            error = at(22, error),
            onError = at(23, onError),
            errorContainer = at(24, errorContainer),
            onErrorContainer = at(25, onErrorContainer),
            outline = at(26, outline),
            outlineVariant = at(27, outlineVariant),
            scrim = at(28, scrim),
            surfaceBright = at(29, surfaceBright),
            surfaceContainer = at(30, surfaceContainer),
            surfaceContainerHigh = at(31, surfaceContainerHigh),
            surfaceContainerHighest = at(32, surfaceContainerHighest),
            surfaceContainerLow = at(33, surfaceContainerLow),
            surfaceContainerLowest = at(34, surfaceContainerLowest),
            surfaceDim = at(35, surfaceDim),
            primaryFixed = at(36, primaryFixed),
            primaryFixedDim = at(37, primaryFixedDim),
            onPrimaryFixed = at(38, onPrimaryFixed),
            onPrimaryFixedVariant = at(39, onPrimaryFixedVariant),
            secondaryFixed = at(40, secondaryFixed),
            secondaryFixedDim = at(41, secondaryFixedDim),
            onSecondaryFixed = at(42, onSecondaryFixed),
            onSecondaryFixedVariant = at(43, onSecondaryFixedVariant),
            tertiaryFixed = at(44, tertiaryFixed),
            tertiaryFixedDim = at(45, tertiaryFixedDim),
            onTertiaryFixed = at(46, onTertiaryFixed),
            onTertiaryFixedVariant = at(47, onTertiaryFixedVariant),
        )
    }
}
