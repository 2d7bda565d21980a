package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final int kind;
    public final MusicSong playlist;
    public final Function2 onPlaylistSelect;
    /**
     * Not read while the row is built; ListCallbackAction reads it when clicked, so the list
     * passed on is the one current at click time.
     */
    public final androidx.compose.runtime.h0_2 songsState;

    public ItemRowLambda(int kind, Function2 onPlaylistSelect, androidx.compose.runtime.h0_2 songsState, MusicSong playlist) {
        this.kind = kind;
        this.playlist = playlist;
        this.onPlaylistSelect = onPlaylistSelect;
        this.songsState = songsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                // The second argument is read as a Number: 6 has low bits 10 (binary 2), so with
                // composer.t() true the row is not drawn, while 5 (low bits 01) always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    composer.L(-692975421);
                    // The non-short-circuit | makes both composer.K calls run on every pass, even
                    // when the first already returned true.
                    boolean changed = composer.K(onPlaylistSelect) | composer.K(playlist);
                    Object rememberedValue = composer.h();
                    // A rebuild has two triggers: a composer.K call returned true, or composer.h()
                    // returned the object i_2.a_2.a, compared by identity.
                    if (changed || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        // The other branches use kinds 3 and 5. ListCallbackAction handles 0, 3
                        // and 5 identically, invoking onPlaylistSelect with playlist and
                        // songsState's current list.
                        rememberedValue = new ListCallbackAction(0, onPlaylistSelect, songsState, playlist);
                        composer.F(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.E();
                    // SongItem receives 0 as its last argument, whatever int this lambda was
                    // called with.
                    SongScreens.SongItem(playlist, function0, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    composer.L(-41223309);
                    boolean changed = composer.K(onPlaylistSelect) | composer.K(playlist);
                    Object rememberedValue = composer.h();
                    if (changed || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        rememberedValue = new ListCallbackAction(3, onPlaylistSelect, songsState, playlist);
                        composer.F(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.E();
                    SongScreens.SongItem(playlist, function0, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, such as 2 or -1. It differs from the other
            // branches only in the composer.L integer and the ListCallbackAction kind 5.
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    composer.L(-837538342);
                    boolean changed = composer.K(onPlaylistSelect) | composer.K(playlist);
                    Object rememberedValue = composer.h();
                    if (changed || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        rememberedValue = new ListCallbackAction(5, onPlaylistSelect, songsState, playlist);
                        composer.F(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.E();
                    SongScreens.SongItem(playlist, function0, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
