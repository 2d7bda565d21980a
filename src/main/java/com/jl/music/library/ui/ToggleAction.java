/*
 * Changes the selection state of a Board when called. Kind 0 always leaves selection mode and
 * resets the selected keys. Every other kind flips selection mode, resetting the keys only when it
 * turns the mode off. Writes go through the board's selectionMode$delegate and
 * selectedKeys$delegate cast to O0, while reads use getSelectionMode().
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Board board;

    public ToggleAction(Board board, int i) {
        this.kind = i;
        this.board = board;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Runs both writes whether or not selection mode is on at the time.
            case 0:
                ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.FALSE);
                ((androidx.compose.runtime.O0) this.board.selectedKeys$delegate).setValue(kotlin.collections.A_2.p);
                return Unit.INSTANCE;
            case 1:
                // Turning the mode on leaves selectedKeys as they are; since every exit resets
                // them to A_2.p, a new selection starts from that value.
                if (this.board.getSelectionMode()) {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.FALSE);
                    ((androidx.compose.runtime.O0) this.board.selectedKeys$delegate).setValue(kotlin.collections.A_2.p);
                } else {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                // Kinds 1, 2 and any other value run the same toggle, so only kind 0 behaves
                // differently.
                if (this.board.getSelectionMode()) {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.FALSE);
                    ((androidx.compose.runtime.O0) this.board.selectedKeys$delegate).setValue(kotlin.collections.A_2.p);
                } else {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                if (this.board.getSelectionMode()) {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.FALSE);
                    ((androidx.compose.runtime.O0) this.board.selectedKeys$delegate).setValue(kotlin.collections.A_2.p);
                } else {
                    ((androidx.compose.runtime.O0) this.board.selectionMode$delegate).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
