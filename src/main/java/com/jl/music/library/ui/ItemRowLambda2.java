/*
 * Draws one SongListItem when called, from the song, click callback, rank, selected and
 * highlighted flags and trailing content stored at construction.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda2 implements Function2 {
    public final Song song;
    public final Function0 onClick;
    public final Integer rank;
    public final boolean selected;
    public final Boolean highlighted;
    public final Function2 trailing;
    public final int changed;
    public final int segment;

    /**
     * The parameter named item is the selected flag. rank and highlighted are boxed types and are
     * handed on as they are, null included.
     */
    public ItemRowLambda2(Song song, Function0 click, Integer rank, boolean item, Boolean highlighted, Function2 trailing, int changed, int unit) {
        this.song = song;
        this.onClick = click;
        this.rank = rank;
        this.selected = item;
        this.highlighted = highlighted;
        this.trailing = trailing;
        this.changed = changed;
        this.segment = unit;
    }

    @Override
    public final Object invoke(Object ie, Object renderer) {
        ((Number) renderer).getClass();
        // changed gets its lowest bit through u_2.p, while segment is passed to SongListItem
        // unchanged as its last argument.
        int flags = androidx.compose.runtime.u_2.p(this.changed | 1);
        Function2 trailing = this.trailing;
        int unit = this.segment;
        SongComposablesKt.SongListItem(this.song, this.onClick, this.rank, this.selected, this.highlighted, trailing, (androidx.compose.runtime.i_2) ie, flags, unit);
        return Unit.INSTANCE;
    }
}
