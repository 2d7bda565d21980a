/*
 * Trims the text and, when it is non-empty and the context is not null, posts a short Toast to a
 * handler on the main looper, so showToast can be called from any thread.
 */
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
    public static boolean trackerRegistered;
    public static FadeOutRunnable pendingFade;

    public static void showToast(Context context, CharSequence charSequence) {
        String message;
        // Null text, text that is empty after trimming, and a null context all return without
        // posting.
        if (charSequence == null || (message = charSequence.toString()) == null) {
            message = null;
        } else {
            message = kotlin.text.StringsKt.trim(message).toString();
        }
        if (message == null) {
            message = "";
        }
        if (context == null || message.length() == 0) {
            return;
        }
        final String text = message;
        // The toast is built inside the posted lambda, so it is made on the main thread; the
        // context stays referenced until the post runs.
        mainHandler.post(() -> android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show());
    }
}
