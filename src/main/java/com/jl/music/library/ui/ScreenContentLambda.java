package com.jl.music.library.ui;

import android.content.Context;

import callbacks.ToggleAction;
import clicks.ReloadClickAction;
import com.jl.music.platform.data.LibraryStore;
import com.jl.music.platform.data.MusicSong;
import app.music.callbacks.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object host;
    public final Object subject;
    public final Object extra;

    /**
     * The kind passed in must match the argument types: kind 1 here would make invoke cast the
     * Context host to h0_2 and throw ClassCastException.
     */
    public ScreenContentLambda(Context context, Object subject, Object extra, int kind) {
        this.kind = kind;
        this.host = context;
        this.subject = subject;
        this.extra = extra;
    }

    /**
     * Fixes kind to 1, so all three arguments must be h0_2 states holding a String and whatever
     * ActionLambda expects.
     */
    public ScreenContentLambda(androidx.compose.runtime.h0_2 subject, androidx.compose.runtime.h0_2 host,
                               androidx.compose.runtime.h0_2 extra) {
        this.kind = 1;
        this.subject = subject;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    androidx.compose.runtime.V0_2 enabledState = (androidx.compose.runtime.h0_2) subject;
                    // Unboxing throws NullPointerException if the state holds null.
                    boolean enabled = (Boolean) enabledState.getValue();
                    composer.L(-671161360);
                    Context context = (Context) host;
                    // Using | rather than || runs composer.m and both composer.K calls on every
                    // pass, so none is skipped after an earlier true.
                    boolean changed = composer.m(context) | composer.K(enabledState);
                    LibraryStore store = (LibraryStore) extra;
                    boolean changed2 = changed | composer.K(store);
                    Object rememberedValue = composer.h();
                    // A new ToggleAction of kind 4 replaces the stored one when any of the three
                    // checks returned true or composer.h() returned i_2.a_2.a.
                    if (changed2 || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        rememberedValue = new ToggleAction(context, store, enabledState, 4);
                        composer.F(rememberedValue);
                    }
                    Function0 onToggle = (Function0) rememberedValue;
                    composer.E();
                    // ToggleRow receives the Boolean read above, while the handler keeps the state
                    // object itself and so sees later values.
                    SettingToggles.ToggleRow(0, onToggle, composer, null, enabled);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    androidx.compose.runtime.V0_2 textState = (androidx.compose.runtime.h0_2) subject;
                    String value = (String) textState.getValue();
                    composer.L(1472530185);
                    Object rememberedValue = composer.h();
                    // Only the identity test against i_2.a_2.a decides here. No composer.K call
                    // compares the states, so an existing ActionLambda is reused without checking
                    // them.
                    if (rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        rememberedValue = new ActionLambda(textState, (androidx.compose.runtime.h0_2) host,
                                (androidx.compose.runtime.h0_2) extra, 3);
                        composer.F(rememberedValue);
                    }
                    Function1 onChange = (Function1) rememberedValue;
                    composer.E();
                    // FilterChips receives 48 as its last argument, whatever int this lambda was
                    // called with.
                    ArtistPageLoader.FilterChips(value, onChange, composer, 48);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 treats host as Context, subject as MusicSong and extra
            // as an f0_2 state.
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    composer.L(-1782761772);
                    Context context = (Context) host;
                    boolean changed = composer.m(context);
                    MusicSong song = (MusicSong) subject;
                    boolean changed2 = changed | composer.K(song);
                    Object rememberedValue = composer.h();
                    if (changed2 || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        // ReloadClickAction gets kind 1 and the f0_2 state, which is not among the
                        // inputs checked above.
                        rememberedValue = new ReloadClickAction(context, song, (androidx.compose.runtime.f0_2) extra, 1);
                        composer.F(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.E();
                    PlayerButtons.ReloadButton(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
