/*
 * One class serves two composables: kind decides whether the captured song and click action go to
 * SongScreens.f or PlaylistScreensKt.a. Both receive the composer and the stored bits with the low
 * bit set.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedActionContent implements Function2 {
    public final Function0 onClick;
    public final MusicSong data;
    public final int changedBits;
    public final int kind;

    public SwitchedActionContent(MusicSong song, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.data = song;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int selectedKind = kind;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        MusicSong song = data;
        Function0 action = onClick;
        // Only kind 0 selects SongScreens.f; any other value, negatives included, falls to the
        // default branch, so kind 1 or -1 renders through PlaylistScreensKt.a.
        switch (selectedKind) {
            case 0:
                SongScreens.f(song, action, composer, androidx.compose.runtime.u_2.p(changedBits | 1));
                return Unit.INSTANCE;
            default:
                PlaylistScreensKt.a(song, action, composer, androidx.compose.runtime.u_2.p(changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
