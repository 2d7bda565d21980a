/*
 * Builds a light and a dark ColorScheme once, in the static initialiser, from long values each
 * wrapped by ColorKt.Color. Both go through ColorSchemeArgs with 48 positional arguments in the
 * same layout, with 0L in the slots that get no named value. The two static fields are the only
 * outputs, and every reader gets the same two instances.
 */
package com.jl.music.lrh.compose;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColorSchemes {

    /**
     * Assigned only in the static block below; the first read of either field runs that block, so
     * both schemes exist before any use.
     */
    public static final androidx.compose.material3.ColorScheme lightColorScheme;
    public static final androidx.compose.material3.ColorScheme darkColorScheme;

    static {
        // Several light values repeat: OnPrimary, OnSecondary, OnTertiary, OnError and
        // SurfaceContainerLowest share one number, each written out separately, so changing one
        // leaves the others as they were.
        long lightPrimary = ColorKt.Color(4278933456L);
        long lightOnPrimary = ColorKt.Color(4294967295L);
        long lightPrimaryContainer = ColorKt.Color(4292403967L);
        long lightOnPrimaryContainer = ColorKt.Color(4278196549L);
        long lightSecondary = ColorKt.Color(4278215579L);
        long lightOnSecondary = ColorKt.Color(4294967295L);
        long lightSecondaryContainer = ColorKt.Color(4291683839L);
        long lightOnSecondaryContainer = ColorKt.Color(4278197809L);
        long lightTertiary = ColorKt.Color(4288299125L);
        long lightOnTertiary = ColorKt.Color(4294967295L);
        long lightTertiaryContainer = ColorKt.Color(4294957289L);
        long lightOnTertiaryContainer = ColorKt.Color(4282318880L);
        long lightError = ColorKt.Color(4290386458L);
        long lightOnError = ColorKt.Color(4294967295L);
        long lightErrorContainer = ColorKt.Color(4294957782L);
        long lightOnErrorContainer = ColorKt.Color(4282449922L);
        // Background and Surface share one value, as do OnBackground and OnSurface; the dark set
        // below repeats this pairing.
        long lightBackground = ColorKt.Color(4294835199L);
        long lightOnBackground = ColorKt.Color(4279901216L);
        long lightSurface = ColorKt.Color(4294835199L);
        long lightOnSurface = ColorKt.Color(4279901216L);
        long lightSurfaceVariant = ColorKt.Color(4292993772L);
        long lightOnSurfaceVariant = ColorKt.Color(4282664783L);
        long lightOutline = ColorKt.Color(4285822847L);
        long lightSurfaceContainerLowest = ColorKt.Color(4294967295L);
        long lightSurfaceContainerLow = ColorKt.Color(4294440957L);
        // Every argument is a bare positional long, so swapping two neighbours still compiles but
        // swaps the colours. The three inline values sit between the outline group and
        // SurfaceContainerLow. The dark call keeps the same layout.
        lightColorScheme = ColorSchemeArgs.light(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, 0L, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L, 0L, 0L, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightOutline, 0L, 0L, 0L, ColorKt.Color(4294111993L), ColorKt.Color(4293717235L), ColorKt.Color(4293322478L), lightSurfaceContainerLow, lightSurfaceContainerLowest, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
        // The light and dark sets mirror each other: each light container value reappears as the
        // dark OnContainer value for primary, secondary, tertiary and error, and
        // lightOnSurfaceVariant equals darkSurfaceVariant. Editing one side does not update the
        // other.
        long darkPrimary = ColorKt.Color(4289251583L);
        long darkOnPrimary = ColorKt.Color(4278202465L);
        long darkPrimaryContainer = ColorKt.Color(4278208408L);
        long darkOnPrimaryContainer = ColorKt.Color(4292403967L);
        long darkSecondary = ColorKt.Color(4287811071L);
        long darkOnSecondary = ColorKt.Color(4278203471L);
        long darkSecondaryContainer = ColorKt.Color(4278209392L);
        long darkOnSecondaryContainer = ColorKt.Color(4291683839L);
        long darkTertiary = ColorKt.Color(4294947026L);
        long darkOnTertiary = ColorKt.Color(4284420150L);
        long darkTertiaryContainer = ColorKt.Color(4286261582L);
        long darkOnTertiaryContainer = ColorKt.Color(4294957289L);
        long darkError = ColorKt.Color(4294948011L);
        long darkOnError = ColorKt.Color(4285071365L);
        long darkErrorContainer = ColorKt.Color(4287823882L);
        long darkOnErrorContainer = ColorKt.Color(4294957782L);
        long darkBackground = ColorKt.Color(4279309080L);
        long darkOnBackground = ColorKt.Color(4293059305L);
        long darkSurface = ColorKt.Color(4279309080L);
        long darkOnSurface = ColorKt.Color(4293059305L);
        long darkSurfaceVariant = ColorKt.Color(4282664783L);
        long darkOnSurfaceVariant = ColorKt.Color(4291086032L);
        long darkOutline = ColorKt.Color(4287533209L);
        long darkSurfaceContainerLowest = ColorKt.Color(4278980115L);
        // Lowest is declared before Low here, but the call below passes Low first and then Lowest,
        // as the light call does.
        long darkSurfaceContainerLow = ColorKt.Color(4279835424L);
        // This call builds the dark scheme, the light one above the light scheme. Apart from that,
        // the argument order must match the light call.
        darkColorScheme = ColorSchemeArgs.dark(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, 0L, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L, 0L, 0L, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, 0L, 0L, 0L, ColorKt.Color(4280098597L), ColorKt.Color(4280756784L), ColorKt.Color(4281480251L), darkSurfaceContainerLow, darkSurfaceContainerLowest, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
    }
}
