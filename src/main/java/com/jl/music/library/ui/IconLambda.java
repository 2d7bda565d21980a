/*
 * Draws an icon chip when called, using the icon, label, selected state and click callback stored
 * at construction.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.c_2 icon;
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final int segment;

    public IconLambda(androidx.compose.ui.graphics.vector.c_2 icon, String label, boolean selected, Function0 onClick, int segment, int i) {
        this.kind = i;
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.segment = segment;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        ((Number) renderer).intValue();
        // Kind 0 draws IconChip; any other kind draws LabeledIconChip with the very same
        // arguments, so kind alone decides which one appears.
        switch (this.kind) {
            case 0:
                // segment is passed through u_2.p with its lowest bit set; the second argument is
                // used only for its Number cast, which throws on a non-Number.
                SongComposablesKt2.IconChip(this.icon, this.label, this.selected, this.onClick, (androidx.compose.runtime.i_2) ie, androidx.compose.runtime.u_2.p(this.segment | 1));
                return Unit.INSTANCE;
            default:
                SongComposablesKt2.LabeledIconChip(this.icon, this.label, this.selected, this.onClick, (androidx.compose.runtime.i_2) ie, androidx.compose.runtime.u_2.p(this.segment | 1));
                return Unit.INSTANCE;
        }
    }
}
