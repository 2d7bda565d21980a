/*
 * Validates a login form held in Compose state and, once every field is filled, starts the submit
 * coroutine in the captured scope. Checks run in a fixed order and stop at the first blank field,
 * writing one message into the shared message state. The coroutine receives the form states, the
 * context and the same message and flag states, so it can report back through them. invoke returns
 * at once and does not wait for the request.
 */
package com.jl.music.library.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoginClickAction implements Function0 {
    public final MutableState background2;
    public final MutableState black;
    public final MutableState hover;
    public final MutableState instagramGradient;
    public final MutableState instagramGradient2;
    public final MutableState instagramGradient3;
    public final CoroutineScope navController;
    public final androidx.compose.runtime.f0_2 offColor;
    public final MutableState offColor2;
    public final Context offColor3;
    public final MutableState onClick;
    public final MutableState radioButtonSelectedTheme;
    public final MutableState textRgb;
    public final MutableState tonalPalettes;

    public LoginClickAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Context context, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, androidx.compose.runtime.f0_2 mutableIntState, MutableState mutableState10, MutableState mutableState11) {
        this.navController = coroutineScope;
        this.onClick = mutableState;
        this.instagramGradient = mutableState2;
        this.instagramGradient2 = mutableState3;
        this.instagramGradient3 = mutableState4;
        this.background2 = mutableState5;
        this.hover = mutableState6;
        this.offColor3 = context;
        this.offColor2 = mutableState7;
        this.textRgb = mutableState8;
        this.radioButtonSelectedTheme = mutableState9;
        this.offColor = mutableIntState;
        this.tonalPalettes = mutableState10;
        this.black = mutableState11;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.navController;
        MutableState mutableState = this.onClick;
        // Each check uses isBlank, so whitespace alone counts as empty; with both account and
        // password blank, only the account message is shown because the later checks are skipped.
        if (StringsKt.isBlank((String) mutableState.getValue())) {
            this.instagramGradient.setValue("请填写账号");
        } else {
            MutableState mutableState2 = this.instagramGradient2;
            if (StringsKt.isBlank((String) mutableState2.getValue())) {
                this.instagramGradient.setValue("请填写密码");
            } else {
                MutableState mutableState3 = this.instagramGradient3;
                // This state is checked before the typed code; when it is blank, the message asks
                // the user to tap the captcha image because the captcha has not loaded yet.
                if (StringsKt.isBlank((String) mutableState3.getValue())) {
                    this.instagramGradient.setValue("验证码还没加载好，点一下验证码图");
                } else {
                    MutableState mutableState4 = this.background2;
                    if (StringsKt.isBlank((String) mutableState4.getValue())) {
                        this.instagramGradient.setValue("请填写验证码");
                    } else {
                        // The flag is raised and the old message cleared before the launch, so
                        // both are already set when the coroutine starts and while it runs.
                        this.hover.setValue(Boolean.TRUE);
                        this.instagramGradient.setValue("");
                        MutableState mutableState5 = this.black;
                        MutableState mutableState6 = this.tonalPalettes;
                        androidx.compose.runtime.f0_2 mutableIntState = this.offColor;
                        MutableState mutableState7 = this.radioButtonSelectedTheme;
                        Context context = this.offColor3;
                        MutableState mutableState8 = this.offColor2;
                        // launch only schedules the work in coroutineScope; that same scope is
                        // also passed into the continuation.
                        BuildersKt.launch$default(coroutineScope, null, null, new AccountSubmitContinuation(context, mutableState8, mutableState, mutableState2, mutableState3, mutableState4, this.textRgb, mutableState7, this.instagramGradient, mutableIntState, coroutineScope, mutableState6, mutableState5, this.hover, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
