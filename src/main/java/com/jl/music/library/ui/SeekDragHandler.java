/*
 * Seeks the shared MusicPlayer to the touched spot; when no player exists the seek is skipped, but
 * positionMs and the saved session are still updated.
 */
package com.jl.music.library.ui;

import com.jl.music.player.MusicPlayer;

public final class SeekDragHandler implements H4.l_2 {

    public final androidx.compose.ui.input.pointer.A_2 pointerInput;
    public final long durationMs;

    public SeekDragHandler(androidx.compose.ui.input.pointer.A_2 pointerInput, long durationMs) {
        this.pointerInput = pointerInput;
        this.durationMs = durationMs;
    }

    /** Seeks to the share of the duration given by the touch's horizontal position. */
    @Override
    public final Object b(Object offset) {
        // Reads x as the float in the high 32 bits of offset.a and the width as the int in the
        // high 32 bits of pointerInput.a(), with e0 bounding the ratio by 0 and 1; x 150 over
        // width 300 on a 200000 ms track gives 100000 ms.
        float fraction = N4.e_2.e0(Float.intBitsToFloat((int) (((S.c_2) offset).a >> 32)) / (int) (pointerInput.a() >> 32), 0.0F, 1.0F);
        MusicPlayer instance = MusicPlayer.INSTANCE;
        long positionMs = (long) (fraction * durationMs);
        instance.getClass();
        androidx.media3.exoplayer.s_2 exoPlayer = MusicPlayer.player;
        if (exoPlayer != null) {
            long clamped = N4.e_2.b0(positionMs, 0L);
            exoPlayer.c(exoPlayer.K(), clamped, false);
        }
        ((androidx.compose.runtime.N0_2) MusicPlayer.positionMs).w(positionMs);
        MusicPlayer.saveSession();
        return w4.s_2.a;
    }
}
