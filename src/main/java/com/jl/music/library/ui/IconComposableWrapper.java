/*
 * Captures a click callback, a modifier and change flags, then on each invocation with a composer
 * rebuilds the flags and sends all three to the composable chosen by kind. Every stored field is
 * final and read only in invoke, so one instance always redraws the same target with the same
 * inputs.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart body shared by composables taking (changed, onClick, composer, modifier). kind selects
 * the target, and the three-argument constructor always uses 1 (SearchChip). Kinds 4 and 6 both
 * call MiniPlayer, and any value above 6 falls to VocalBalanceSheet.
 */
public final class IconComposableWrapper implements Function2 {
    public final int kind;
    public final int changed;
    public final Function0 onClick;
    public final Modifier primary;

    /**
     * The four-argument form takes the target selector as its last argument; the two constructors
     * also differ in the order of callback and modifier.
     */
    public IconComposableWrapper(Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.primary = modifier;
        this.changed = i;
    }

    public IconComposableWrapper(Modifier modifier, Function0 function0, int i) {
        this.kind = 1;
        this.primary = modifier;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 0 goes in
        // as 1 and a stored 6 as 7.
        int p = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.primary;
        Function0 function0 = this.onClick;
        // Every target gets the same argument order: flags first, then callback, composer and
        // modifier. Negative kinds fall to the default branch as well.
        switch (i) {
            case 0:
                AegisAccountScreenKt.AegisAccountScreen(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                MusicScreensKt.SearchChip(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 2:
                LibraryScreensKt.PlayQueueScreen(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 3:
                PlayerScreenKt.showPlayerScreen(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 4:
                PermissionDialogContent.MiniPlayer(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 5:
                PermissionDialogContent.LyricsButton(p, function0, composer, modifier);
                return Unit.INSTANCE;
            case 6:
                PermissionDialogContent.MiniPlayer(p, function0, composer, modifier);
                return Unit.INSTANCE;
            default:
                DialControls.VocalBalanceSheet(p, function0, composer, modifier);
                return Unit.INSTANCE;
        }
    }
}
