package com.jl.music.lrh.compose;

import androidx.compose.ui.graphics.Q_2;

/**
 * Light and dark colour schemes, built once at class load and shared by every caller.
 */
public final class ThemeColorSchemes {

    public static final androidx.compose.material3.y_2 lightColorScheme;
    public static final androidx.compose.material3.y_2 darkColorScheme;

    static {
        // Surface repeats the Background value in both sets. In the light set, the on-colours of
        // primary, secondary, tertiary and error share one value with SurfaceContainerLowest.
        // Change them together to keep that match.
        long lightPrimary = Q_2.d(4278933456L);
        long lightOnPrimary = Q_2.d(4294967295L);
        long lightPrimaryContainer = Q_2.d(4292403967L);
        long lightOnPrimaryContainer = Q_2.d(4278196549L);
        long lightSecondary = Q_2.d(4278215579L);
        long lightOnSecondary = Q_2.d(4294967295L);
        long lightSecondaryContainer = Q_2.d(4291683839L);
        long lightOnSecondaryContainer = Q_2.d(4278197809L);
        long lightTertiary = Q_2.d(4288299125L);
        long lightOnTertiary = Q_2.d(4294967295L);
        long lightTertiaryContainer = Q_2.d(4294957289L);
        long lightOnTertiaryContainer = Q_2.d(4282318880L);
        long lightError = Q_2.d(4290386458L);
        long lightOnError = Q_2.d(4294967295L);
        long lightErrorContainer = Q_2.d(4294957782L);
        long lightOnErrorContainer = Q_2.d(4282449922L);
        long lightBackground = Q_2.d(4294835199L);
        long lightOnBackground = Q_2.d(4279901216L);
        long lightSurface = Q_2.d(4294835199L);
        long lightOnSurface = Q_2.d(4279901216L);
        long lightSurfaceVariant = Q_2.d(4292993772L);
        long lightOnSurfaceVariant = Q_2.d(4282664783L);
        long lightOutline = Q_2.d(4285822847L);
        long lightSurfaceContainerLowest = Q_2.d(4294967295L);
        long lightSurfaceContainerLow = Q_2.d(4294440957L);
        // Every argument is a bare positional long, so swapping two neighbours still compiles but
        // swaps the colours. The three inline values sit between the outline group and
        // SurfaceContainerLow. The dark call keeps the same layout and the same trailing ints.
        lightColorScheme = androidx.compose.material3.z.f(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, 0L, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L, 0L, 0L, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightOutline, 0L, 0L, 0L, Q_2.d(4294111993L), Q_2.d(4293717235L), Q_2.d(4293322478L), lightSurfaceContainerLow, lightSurfaceContainerLowest, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 943194128, 65528);
        // Several dark values reuse light ones in flipped roles. For example,
        // darkOnPrimaryContainer equals lightPrimaryContainer, and darkSurfaceVariant equals
        // lightOnSurfaceVariant. Keep such pairs in step when editing either side.
        long darkPrimary = Q_2.d(4289251583L);
        long darkOnPrimary = Q_2.d(4278202465L);
        long darkPrimaryContainer = Q_2.d(4278208408L);
        long darkOnPrimaryContainer = Q_2.d(4292403967L);
        long darkSecondary = Q_2.d(4287811071L);
        long darkOnSecondary = Q_2.d(4278203471L);
        long darkSecondaryContainer = Q_2.d(4278209392L);
        long darkOnSecondaryContainer = Q_2.d(4291683839L);
        long darkTertiary = Q_2.d(4294947026L);
        long darkOnTertiary = Q_2.d(4284420150L);
        long darkTertiaryContainer = Q_2.d(4286261582L);
        long darkOnTertiaryContainer = Q_2.d(4294957289L);
        long darkError = Q_2.d(4294948011L);
        long darkOnError = Q_2.d(4285071365L);
        long darkErrorContainer = Q_2.d(4287823882L);
        long darkOnErrorContainer = Q_2.d(4294957782L);
        long darkBackground = Q_2.d(4279309080L);
        long darkOnBackground = Q_2.d(4293059305L);
        long darkSurface = Q_2.d(4279309080L);
        long darkOnSurface = Q_2.d(4293059305L);
        long darkSurfaceVariant = Q_2.d(4282664783L);
        long darkOnSurfaceVariant = Q_2.d(4291086032L);
        long darkOutline = Q_2.d(4287533209L);
        long darkSurfaceContainerLowest = Q_2.d(4278980115L);
        long darkSurfaceContainerLow = Q_2.d(4279835424L);
        // This call goes through z.c, while the light scheme uses z.f. Apart from that, the
        // argument order must match the light call.
        darkColorScheme = androidx.compose.material3.z.c(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, 0L, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L, 0L, 0L, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, 0L, 0L, 0L, Q_2.d(4280098597L), Q_2.d(4280756784L), Q_2.d(4281480251L), darkSurfaceContainerLow, darkSurfaceContainerLowest, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 943194128, 65528);
    }
}
