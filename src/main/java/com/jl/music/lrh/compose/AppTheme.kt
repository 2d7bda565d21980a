package com.jl.music.lrh.compose

import android.content.Context
import android.os.Build
import androidx.compose.material3.I1_2
import androidx.compose.material3.M_2
import androidx.compose.material3.e0_2
import androidx.compose.material3.l2_2
import androidx.compose.material3.x_2
import androidx.compose.material3.z
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Top-level, so these shapes are built once and shared by every AppTheme call and color branch;
 * sizes rise 8, 12, 16, 20, 28 from extraSmall to extraLarge.
 */
val Shapes = I1_2(
    extraSmall = C.f_2.b(8),
    small = C.f_2.b(12),
    medium = C.f_2.b(16),
    large = C.f_2.b(20),
    extraLarge = C.f_2.b(28)
)
/**
 * Also top-level, one instance passed to every e0_2.b call below.
 */
val DefaultMotionScheme = l2_2(0)

/**
 * AppTheme builds its color scheme three ways. From API 34 it uses the system_* role colors. On
 * API 31 to 33 it uses fields of M_2.a(context). Below API 31 it uses the fixed SmartColorSchemes.
 * dynamicColor plays no part in that choice; it only reaches ButtonContent.
 */
@Composable
fun AppTheme(
    context: Context,
    darkTheme: Boolean,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Keyed on context and darkTheme only, so the scheme is rebuilt when either changes and reused
    // across other recompositions. A change to dynamicColor alone does not rebuild it.
    val colorScheme = remember(context, darkTheme) {
        // Below API 31 there are no system dynamic colors, so that case falls through to
        // SmartColorSchemes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (darkTheme) {
                // The system_*_dark, system_*_light and system_*_fixed role colors exist only from
                // API 34, so API 31 to 33 takes the branch below instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Inverse roles read the opposite set: inversePrimary, inverseSurface and
                    // inverseOnSurface come from the *_light resources. surfaceTint repeats
                    // primary. The *_fixed roles use the same resources as the light branch
                    // because they have no dark or light variant.
                    z.c(
                        primary = x_2.a(context, android.R.color.system_primary_dark),
                        onPrimary = x_2.a(context, android.R.color.system_on_primary_dark),
                        primaryContainer = x_2.a(context, android.R.color.system_primary_container_dark),
                        onPrimaryContainer = x_2.a(context, android.R.color.system_on_primary_container_dark),
                        inversePrimary = x_2.a(context, android.R.color.system_primary_light),
                        secondary = x_2.a(context, android.R.color.system_secondary_dark),
                        onSecondary = x_2.a(context, android.R.color.system_on_secondary_dark),
                        secondaryContainer = x_2.a(context, android.R.color.system_secondary_container_dark),
                        onSecondaryContainer = x_2.a(context, android.R.color.system_on_secondary_container_dark),
                        tertiary = x_2.a(context, android.R.color.system_tertiary_dark),
                        onTertiary = x_2.a(context, android.R.color.system_on_tertiary_dark),
                        tertiaryContainer = x_2.a(context, android.R.color.system_tertiary_container_dark),
                        onTertiaryContainer = x_2.a(context, android.R.color.system_on_tertiary_container_dark),
                        background = x_2.a(context, android.R.color.system_background_dark),
                        onBackground = x_2.a(context, android.R.color.system_on_background_dark),
                        surface = x_2.a(context, android.R.color.system_surface_dark),
                        onSurface = x_2.a(context, android.R.color.system_on_surface_dark),
                        surfaceVariant = x_2.a(context, android.R.color.system_surface_variant_dark),
                        onSurfaceVariant = x_2.a(context, android.R.color.system_on_surface_variant_dark),
                        surfaceTint = x_2.a(context, android.R.color.system_primary_dark),
                        inverseSurface = x_2.a(context, android.R.color.system_surface_light),
                        inverseOnSurface = x_2.a(context, android.R.color.system_on_surface_light),
                        outline = x_2.a(context, android.R.color.system_outline_dark),
                        outlineVariant = x_2.a(context, android.R.color.system_outline_variant_dark),
                        surfaceBright = x_2.a(context, android.R.color.system_surface_bright_dark),
                        surfaceContainer = x_2.a(context, android.R.color.system_surface_container_dark),
                        surfaceContainerHigh = x_2.a(context, android.R.color.system_surface_container_high_dark),
                        surfaceContainerHighest = x_2.a(context, android.R.color.system_surface_container_highest_dark),
                        surfaceContainerLow = x_2.a(context, android.R.color.system_surface_container_low_dark),
                        surfaceContainerLowest = x_2.a(context, android.R.color.system_surface_container_lowest_dark),
                        surfaceDim = x_2.a(context, android.R.color.system_surface_dim_dark),
                        primaryFixed = x_2.a(context, android.R.color.system_primary_fixed),
                        primaryFixedDim = x_2.a(context, android.R.color.system_primary_fixed_dim),
                        onPrimaryFixed = x_2.a(context, android.R.color.system_on_primary_fixed),
                        onPrimaryFixedVariant = x_2.a(context, android.R.color.system_on_primary_fixed_variant),
                        secondaryFixed = x_2.a(context, android.R.color.system_secondary_fixed),
                        secondaryFixedDim = x_2.a(context, android.R.color.system_secondary_fixed_dim),
                        onSecondaryFixed = x_2.a(context, android.R.color.system_on_secondary_fixed),
                        onSecondaryFixedVariant = x_2.a(context, android.R.color.system_on_secondary_fixed_variant),
                        tertiaryFixed = x_2.a(context, android.R.color.system_tertiary_fixed),
                        tertiaryFixedDim = x_2.a(context, android.R.color.system_tertiary_fixed_dim),
                        onTertiaryFixed = x_2.a(context, android.R.color.system_on_tertiary_fixed),
                        onTertiaryFixedVariant = x_2.a(context, android.R.color.system_on_tertiary_fixed_variant)
                    )
                } else {
                    // On API 31 to 33 each role is taken from a field of M_2.a(context), and
                    // several roles share one field. s feeds background, surface and surfaceDim; g
                    // feeds onBackground, onSurface and inverseSurface; l feeds surfaceVariant and
                    // outlineVariant; x feeds primary, surfaceTint and primaryFixedDim. Changing a
                    // field moves every role that reads it.
                    M_2.a(context).run {
                        // The fixed roles map to the same fields (w, x, B, z, D, E, I, G, K, L, P,
                        // N) as in the light fallback. This matches the API 34 branches, where
                        // dark and light share the *_fixed resources.
                        z.c(
                            primary = this.x,
                            onPrimary = this.A,
                            primaryContainer = this.z,
                            onPrimaryContainer = this.w,
                            inversePrimary = this.y,
                            secondary = this.E,
                            onSecondary = this.H,
                            secondaryContainer = this.G,
                            onSecondaryContainer = this.D,
                            tertiary = this.L,
                            onTertiary = this.O,
                            tertiaryContainer = this.N,
                            onTertiaryContainer = this.K,
                            background = this.s,
                            onBackground = this.g,
                            surface = this.s,
                            onSurface = this.g,
                            surfaceVariant = this.l,
                            onSurfaceVariant = this.i,
                            surfaceTint = this.x,
                            inverseSurface = this.g,
                            inverseOnSurface = this.o,
                            outline = this.j,
                            outlineVariant = this.l,
                            scrim = this.u,
                            surfaceBright = this.m,
                            surfaceContainer = this.q,
                            surfaceContainerHigh = this.p,
                            surfaceContainerHighest = this.n,
                            surfaceContainerLow = this.r,
                            surfaceContainerLowest = this.t,
                            surfaceDim = this.s,
                            primaryFixed = this.w,
                            primaryFixedDim = this.x,
                            onPrimaryFixed = this.B,
                            onPrimaryFixedVariant = this.z,
                            secondaryFixed = this.D,
                            secondaryFixedDim = this.E,
                            onSecondaryFixed = this.I,
                            onSecondaryFixedVariant = this.G,
                            tertiaryFixed = this.K,
                            tertiaryFixedDim = this.L,
                            onTertiaryFixed = this.P,
                            onTertiaryFixedVariant = this.N
                        )
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Light mirror of the dark branch: inversePrimary, inverseSurface and
                // inverseOnSurface come from the *_dark resources, and the *_fixed entries are
                // identical to the dark call.
                z.f(
                    primary = x_2.a(context, android.R.color.system_primary_light),
                    onPrimary = x_2.a(context, android.R.color.system_on_primary_light),
                    primaryContainer = x_2.a(context, android.R.color.system_primary_container_light),
                    onPrimaryContainer = x_2.a(context, android.R.color.system_on_primary_container_light),
                    inversePrimary = x_2.a(context, android.R.color.system_primary_dark),
                    secondary = x_2.a(context, android.R.color.system_secondary_light),
                    onSecondary = x_2.a(context, android.R.color.system_on_secondary_light),
                    secondaryContainer = x_2.a(context, android.R.color.system_secondary_container_light),
                    onSecondaryContainer = x_2.a(context, android.R.color.system_on_secondary_container_light),
                    tertiary = x_2.a(context, android.R.color.system_tertiary_light),
                    onTertiary = x_2.a(context, android.R.color.system_on_tertiary_light),
                    tertiaryContainer = x_2.a(context, android.R.color.system_tertiary_container_light),
                    onTertiaryContainer = x_2.a(context, android.R.color.system_on_tertiary_container_light),
                    background = x_2.a(context, android.R.color.system_background_light),
                    onBackground = x_2.a(context, android.R.color.system_on_background_light),
                    surface = x_2.a(context, android.R.color.system_surface_light),
                    onSurface = x_2.a(context, android.R.color.system_on_surface_light),
                    surfaceVariant = x_2.a(context, android.R.color.system_surface_variant_light),
                    onSurfaceVariant = x_2.a(context, android.R.color.system_on_surface_variant_light),
                    surfaceTint = x_2.a(context, android.R.color.system_primary_light),
                    inverseSurface = x_2.a(context, android.R.color.system_surface_dark),
                    inverseOnSurface = x_2.a(context, android.R.color.system_on_surface_dark),
                    outline = x_2.a(context, android.R.color.system_outline_light),
                    outlineVariant = x_2.a(context, android.R.color.system_outline_variant_light),
                    surfaceBright = x_2.a(context, android.R.color.system_surface_bright_light),
                    surfaceContainer = x_2.a(context, android.R.color.system_surface_container_light),
                    surfaceContainerHigh = x_2.a(context, android.R.color.system_surface_container_high_light),
                    surfaceContainerHighest = x_2.a(context, android.R.color.system_surface_container_highest_light),
                    surfaceContainerLow = x_2.a(context, android.R.color.system_surface_container_low_light),
                    surfaceContainerLowest = x_2.a(context, android.R.color.system_surface_container_lowest_light),
                    surfaceDim = x_2.a(context, android.R.color.system_surface_dim_light),
                    primaryFixed = x_2.a(context, android.R.color.system_primary_fixed),
                    primaryFixedDim = x_2.a(context, android.R.color.system_primary_fixed_dim),
                    onPrimaryFixed = x_2.a(context, android.R.color.system_on_primary_fixed),
                    onPrimaryFixedVariant = x_2.a(context, android.R.color.system_on_primary_fixed_variant),
                    secondaryFixed = x_2.a(context, android.R.color.system_secondary_fixed),
                    secondaryFixedDim = x_2.a(context, android.R.color.system_secondary_fixed_dim),
                    onSecondaryFixed = x_2.a(context, android.R.color.system_on_secondary_fixed),
                    onSecondaryFixedVariant = x_2.a(context, android.R.color.system_on_secondary_fixed_variant),
                    tertiaryFixed = x_2.a(context, android.R.color.system_tertiary_fixed),
                    tertiaryFixedDim = x_2.a(context, android.R.color.system_tertiary_fixed_dim),
                    onTertiaryFixed = x_2.a(context, android.R.color.system_on_tertiary_fixed),
                    onTertiaryFixedVariant = x_2.a(context, android.R.color.system_on_tertiary_fixed_variant)
                )
            } else {
                // In the light fallback b feeds background, surface and surfaceBright; r feeds
                // onBackground and onSurface; g feeds surfaceVariant and surfaceContainerHighest;
                // y feeds primary and surfaceTint.
                M_2.a(context).run {
                    // scrim is passed only here and in the dark fallback, both from field u; the
                    // API 34 calls omit it.
                    z.f(
                        primary = this.y,
                        onPrimary = this.v,
                        primaryContainer = this.w,
                        onPrimaryContainer = this.B,
                        inversePrimary = this.x,
                        secondary = this.F,
                        onSecondary = this.C,
                        secondaryContainer = this.D,
                        onSecondaryContainer = this.I,
                        tertiary = this.M,
                        onTertiary = this.J,
                        tertiaryContainer = this.K,
                        onTertiaryContainer = this.P,
                        background = this.b,
                        onBackground = this.r,
                        surface = this.b,
                        onSurface = this.r,
                        surfaceVariant = this.g,
                        onSurfaceVariant = this.l,
                        surfaceTint = this.y,
                        inverseSurface = this.o,
                        inverseOnSurface = this.d,
                        outline = this.k,
                        outlineVariant = this.i,
                        scrim = this.u,
                        surfaceBright = this.b,
                        surfaceContainer = this.e,
                        surfaceContainerHigh = this.f,
                        surfaceContainerHighest = this.g,
                        surfaceContainerLow = this.c,
                        surfaceContainerLowest = this.a,
                        surfaceDim = this.h,
                        primaryFixed = this.w,
                        primaryFixedDim = this.x,
                        onPrimaryFixed = this.B,
                        onPrimaryFixedVariant = this.z,
                        secondaryFixed = this.D,
                        secondaryFixedDim = this.E,
                        onSecondaryFixed = this.I,
                        onSecondaryFixedVariant = this.G,
                        tertiaryFixed = this.K,
                        tertiaryFixedDim = this.L,
                        onTertiaryFixed = this.P,
                        onTertiaryFixedVariant = this.N
                    )
                }
            }
        } else {
            // Pre-API 31 devices get SmartColorSchemes.dark or .light, chosen only by darkTheme.
            if (darkTheme) SmartColorSchemes.dark else SmartColorSchemes.light
        }
    }
    // Every branch ends here with the same Shapes and DefaultMotionScheme; only colorScheme
    // differs, and content is wrapped in ButtonContent with dynamicColor.
    e0_2.b(colorScheme, Shapes, DefaultMotionScheme) {
        ButtonContent(dynamicColor, content)
    }
}
