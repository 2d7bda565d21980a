package com.jl.music.lrh.compose;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Fades the view to transparent while moving it to translationY over 180 ms, then runs an end
 * action that takes the view out of its parent.
 */
public final class FadeOutRunnable implements Runnable {
    public final ComposeView view;
    public final float translationY;

    public FadeOutRunnable(ComposeView view, float translationY) {
        this.view = view;
        this.translationY = translationY;
    }

    @Override
    public final void run() {
        View target = this.view;
        target.animate().alpha(0.0f).translationY(this.translationY).setDuration(180L).withEndAction(() -> { if (target.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) target.getParent()).removeView(target); }).start();
    }
}
