/*
 * Gives Compose content its Material 3 theme. AppTheme takes a Context and a dark flag and builds
 * a ColorScheme inside remember. It hands that scheme, with the shared Shapes and
 * DefaultTypography, to MaterialTheme, which then composes ThemedContent around the caller's
 * content. Color choice depends on the running API level and on darkTheme. On API 34 and up, every
 * role set in the scheme is read from platform system_* color resources through the given Context,
 * one getColor call per role each time the remember block runs.
 */
package com.jl.music.lrh.compose

import android.content.Context
import android.os.Build
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Corner radii rise from 8 dp to 28 dp across the five Material shape slots, so larger components
 * get rounder corners; each component picks the slot that matches its size category. As a
 * top-level val it is built once, and the same instance goes to MaterialTheme on every
 * composition, whichever color branch ran.
 */
val Shapes = androidx.compose.material3.Shapes(
    extraSmall = RoundedCornerShape(8.dp),
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(16.dp),
    large = RoundedCornerShape(20.dp),
    extraLarge = RoundedCornerShape(28.dp)
)
/**
 * Also top-level, one instance passed to every MaterialTheme call below.
 */
val DefaultTypography = Typography()

/**
 * AppTheme builds its color scheme three ways. From API 34 it uses the system_* role colors. On
 * API 31 to 33 it uses material3's dynamic schemes. Below API 31 it uses the fixed ThemeColorSchemes.
 * drawBackground plays no part in that choice; it only reaches ThemedContent.
 */
@Composable
fun AppTheme(
    context: Context,
    darkTheme: Boolean,
    drawBackground: Boolean = true,
    content: @Composable () -> Unit
) {
    // Keyed on context and darkTheme only, so the scheme is rebuilt when either changes and reused
    // across other recompositions. A change to drawBackground alone does not rebuild it.
    val colorScheme = remember(context, darkTheme) {
        // Below API 31 there are no system dynamic colors, so that case falls through to
        // ThemeColorSchemes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The dark test comes before the API 34 test, so the dark and light paths each repeat
            // that split. For example, darkTheme = true on API 33 reaches dynamicDarkColorScheme,
            // while darkTheme = false on API 34 reaches the lightColorScheme built from the
            // system_*_light resources.
            if (darkTheme) {
                // The system_* role color resources used below are referenced only behind this
                // check, so on API 31 to 33 this path never touches them. Each getColor call
                // resolves against the passed Context, so the values reflect that Context's
                // resources at the moment the remember block runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Roles map by name to the matching _dark resource, with three crossovers:
                    // inversePrimary, inverseSurface and inverseOnSurface read the _light
                    // resources so inverse elements stand out against the dark surface.
                    // surfaceTint reuses system_primary_dark. The fixed roles carry no dark or
                    // light suffix and are the same resources the light branch reads. Color(Int)
                    // treats each resolved value as packed ARGB. Roles not passed here, such as
                    // error, onError, errorContainer, onErrorContainer and scrim, keep
                    // darkColorScheme's defaults instead of system colors.
                    darkColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_dark)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                        onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                        secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                        tertiary = Color(context.getColor(android.R.color.system_tertiary_dark)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                        tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                        onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                        background = Color(context.getColor(android.R.color.system_background_dark)),
                        onBackground = Color(context.getColor(android.R.color.system_on_background_dark)),
                        surface = Color(context.getColor(android.R.color.system_surface_dark)),
                        onSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                        surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                        onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                        surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                        inverseSurface = Color(context.getColor(android.R.color.system_surface_light)),
                        inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                        outline = Color(context.getColor(android.R.color.system_outline_dark)),
                        outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                        surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                        surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_dark)),
                        surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                        surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                        surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                        surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                        surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_dark)),
                        primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                        primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                        onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                        onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                        secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                        secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                        onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                        onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                        tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                        tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                        onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                        onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant))
                    )
                } else {
                    // On API 31 to 33 the roles come from the system's dynamic tonal palette.
                    dynamicDarkColorScheme(context)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Mirrors the dark branch for light mode. Each role reads its _light resource,
                // while inversePrimary, inverseSurface and inverseOnSurface cross over to the
                // _dark resources, and surfaceTint reuses system_primary_light. The twelve fixed
                // roles are identical to the dark branch, so toggling darkTheme on API 34 and up
                // leaves them unchanged. Error roles and scrim keep lightColorScheme's defaults.
                lightColorScheme(
                    primary = Color(context.getColor(android.R.color.system_primary_light)),
                    onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                    primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                    onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                    inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                    secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                    onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                    secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_light)),
                    onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                    tertiary = Color(context.getColor(android.R.color.system_tertiary_light)),
                    onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                    tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                    onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                    background = Color(context.getColor(android.R.color.system_background_light)),
                    onBackground = Color(context.getColor(android.R.color.system_on_background_light)),
                    surface = Color(context.getColor(android.R.color.system_surface_light)),
                    onSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                    surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_light)),
                    onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                    surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                    inverseSurface = Color(context.getColor(android.R.color.system_surface_dark)),
                    inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                    outline = Color(context.getColor(android.R.color.system_outline_light)),
                    outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_light)),
                    surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_light)),
                    surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_light)),
                    surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                    surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                    surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                    surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                    surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_light)),
                    primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                    primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                    onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                    onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                    secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                    secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                    onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                    onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                    tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                    tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                    onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                    onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant))
                )
            } else {
                // Light mode on API 31 to 33 takes material3's dynamic light scheme from the
                // Context. The remember block reruns only when context or darkTheme changes. A
                // system palette change that leaves both the same is therefore not picked up by a
                // scheme that is already built.
                dynamicLightColorScheme(context)
            }
        } else {
            // Pre-API 31 devices get the fixed ThemeColorSchemes, chosen only by darkTheme.
            if (darkTheme) ThemeColorSchemes.darkColorScheme else ThemeColorSchemes.lightColorScheme
        }
    }
    // Every branch ends here with the same Shapes and DefaultTypography; only colorScheme
    // differs, and content is wrapped in ThemedContent with drawBackground.
    MaterialTheme(colorScheme, Shapes, DefaultTypography) {
        // ThemedContent sits inside MaterialTheme, so both it and content read this colorScheme,
        // Shapes and DefaultTypography through MaterialTheme's composition locals. Calling content
        // outside this lambda would give it whatever theme encloses AppTheme instead.
        ThemedContent(drawBackground, content)
    }
}
