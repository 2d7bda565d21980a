/*
 * A no-argument callback that makes one fixed change to a single h0_2 holder, chosen by actionId.
 * Ids 0 to 3 set the holder to null, 7 flips a Boolean, and 27 sets an empty string. Ids 15 and 16
 * go through SongScreens.setFlagState, and id 28 and every id above it go through
 * PlaylistScreensKt.setBooleanState. The remaining ids store Boolean.TRUE or Boolean.FALSE
 * directly, so each holder must carry the type its id writes.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;

import com.jl.music.library.ui.MusicSearchScreenKt;
import com.jl.music.library.ui.PlaylistScreensKt;
import com.jl.music.library.ui.SongScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class StateSetterAction implements Function0 {
    public final int actionId;
    public final h0_2 state;

    public StateSetterAction(h0_2 state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        h0_2 state = this.state;
        // Each action id applies one fixed update to the held state.
        switch (this.actionId) {
            case 0:
                // TrackItemContent, AlbumItemContent, PlaylistItemContent and StringItemContent
                // use ids 0, 1, 2 and 3, each to clear its selected holder.
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(null);
                return unit;
            case 4:
                // BooleanDialogContent uses id 4 for its visibility holder.
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // PermissionContent uses id 5 for deniedState.
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                // ToggleContent uses id 6 for its visibility holder.
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // Throws NullPointerException if the holder is null and ClassCastException if it
                // holds something other than a Boolean; TRUE becomes FALSE and FALSE becomes TRUE.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // Goes through SongScreens.setFlagState with true; id 16 passes false.
                SongScreens.setFlagState(state, true);
                return unit;
            case 16:
                SongScreens.setFlagState(state, false);
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                ArrayList arrayList = MusicSearchScreenKt.platforms;
                // Resets the holder to an empty string rather than null.
                state.setValue("");
                return unit;
            case 28:
                // Goes through PlaylistScreensKt.setBooleanState with true.
                PlaylistScreensKt.setBooleanState(state, true);
                return unit;
            default:
                // Any id outside 0 to 28, not only 29, lands here and passes false.
                PlaylistScreensKt.setBooleanState(state, false);
                return unit;
        }
    }
}
