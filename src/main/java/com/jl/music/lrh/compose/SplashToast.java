package com.jl.music.lrh.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;

import java.lang.ref.WeakReference;

public final class SplashToast {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ComposeView composeView;
    public static WeakReference<Activity> activityRef;
    public static boolean toastShowing;
    public static FadeOutRunnable pendingFade;

    public static void showToast(Context context, CharSequence charSequence) {
        String message;
        // Null text, text that is empty after r_2.A0, and a null context all return without
        // posting.
        if (charSequence == null || (message = charSequence.toString()) == null) {
            message = null;
        } else {
            message = kotlin.text.r_2.A0(message).toString();
        }
        if (message == null) {
            message = "";
        }
        if (context == null || message.length() == 0) {
            return;
        }
        // Posting to the main looper lets this be called from any thread. The toast work runs
        // later, not inline.
        mainHandler.post(new C0.h(15, context, message));
    }
}
