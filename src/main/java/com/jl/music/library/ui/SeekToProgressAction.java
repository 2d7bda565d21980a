/*
 * Commits a seek by turning the fractional progress into a millisecond position and moving the
 * shared MusicPlayer.player there within its current media item. It then publishes the position,
 * saves the session and clears the seeking flag, in that order.
 */
package com.jl.music.library.ui;

import com.jl.music.player.MusicPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekToProgressAction implements Function0 {
    public final androidx.compose.runtime.MutableFloatState progressState;
    public final long durationMs;
    public final androidx.compose.runtime.MutableState<Boolean> seekingState;

    public SeekToProgressAction(long durationMs, androidx.compose.runtime.MutableFloatState progressState, androidx.compose.runtime.MutableState<Boolean> seekingState) {
        this.durationMs = durationMs;
        this.progressState = progressState;
        this.seekingState = seekingState;
    }

    @Override
    public final Object invoke() {
        // Progress is a fraction of the track duration
        long position = (long) (this.progressState.getFloatValue() * this.durationMs);
        // The long cast truncates the product; for example, 0.25 × 200000 ms gives 50000 ms. Only
        // the seek clamps the value at 0, while positionMs and the saved session receive it
        // unclamped.
        androidx.media3.exoplayer.ExoPlayer player = MusicPlayer.player;
        // Without a player the seek is skipped, but the position is still stored and saved, and
        // the seeking flag is still cleared.
        if (player != null) {
            player.seekTo(player.getCurrentMediaItemIndex(), kotlin.ranges.RangesKt.coerceAtLeast(position, 0L));
        }
        MusicPlayer.positionMs.setLongValue(position);
        MusicPlayer.saveSession();
        seekingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
