/*
 * Runs one of two login-screen actions, chosen by which constructor built it: the first loads a
 * captcha through AegisAccountScreenKt.loadCaptcha, the second raises a flag and launches
 * LogoutEffect in the captured scope. Both paths read the same shared MutableState fields, whose
 * contents differ by kind.
 */
package com.jl.music.library.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoginEffect implements Function0 {
    /**
     * Holds a MutableState for kind 0 and a Context for kind 1; each constructor fixes both this
     * and imageVector, so the casts in invoke match.
     */
    public final Object contextOrState;
    public final MutableState valueState;
    public final MutableState primaryState;
    public final CoroutineScope executor;
    /**
     * Selector set by the constructor: 0 for the captcha load, 1 for the launch.
     */
    public final int imageVector;
    public final MutableState verdict;
    public final MutableState verifyAttack;
    public final MutableState verifyTrace;

    public LoginEffect(MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.imageVector = 0;
        this.valueState = mutableState;
        this.executor = coroutineScope;
        this.primaryState = mutableState2;
        this.verifyTrace = mutableState3;
        this.verdict = mutableState4;
        this.verifyAttack = mutableState5;
        this.contextOrState = mutableState6;
    }

    public LoginEffect(CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.imageVector = 1;
        this.executor = coroutineScope;
        this.valueState = mutableState;
        this.contextOrState = context;
        this.primaryState = mutableState2;
        this.verifyTrace = mutableState3;
        this.verdict = mutableState4;
        this.verifyAttack = mutableState5;
    }

    @Override
    public final Object invoke() {
        int i = this.imageVector;
        Object obj = this.executor;
        MutableState mutableState = this.verifyTrace;
        MutableState mutableState2 = this.primaryState;
        Object obj2 = this.contextOrState;
        MutableState mutableState4 = this.valueState;
        MutableState mutableState5 = this.verdict;
        switch (i) {
            case 0:
                // valueState is read as a String here, while kind 1 writes a Boolean into it, so
                // the two kinds expect different state contents.
                String str = (String) mutableState4.getValue();
                MutableState mutableState6 = this.verifyAttack;
                AegisAccountScreenKt.loadCaptcha((CoroutineScope) obj, mutableState2, mutableState, mutableState5, mutableState6, (MutableState) obj2, str);
                return Unit.INSTANCE;
            default:
                // The flag is set to true before the launch, so it is already set when
                // LogoutEffect starts; invoke does not wait for it.
                mutableState4.setValue(Boolean.TRUE);
                BuildersKt.launch$default((CoroutineScope) obj, null, null, new LogoutEffect((Context) obj2, mutableState2, mutableState, mutableState5, this.verifyAttack, mutableState4, null), 3);
                return Unit.INSTANCE;
        }
    }
}
