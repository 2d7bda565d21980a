/*
 * Click action that forwards one fixed song together with its list to onSelect, so the handler
 * receives both the tapped item and the list it came from.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicSong;
import java.util.List;

public final class ItemClickAction implements H4.a_2 {
    public final H4.p<MusicSong, List<MusicSong>, w4.s_2> onSelect;
    public final MusicSong item;
    public final List<MusicSong> items;

    public ItemClickAction(H4.p<? super MusicSong, ? super List<MusicSong>, w4.s_2> onSelect, MusicSong item, List<MusicSong> items) {
        // The unchecked cast drops the wildcard bounds so j can be called with the stored song and
        // list.
        this.onSelect = (H4.p<MusicSong, List<MusicSong>, w4.s_2>) (H4.p) onSelect;
        this.item = item;
        this.items = items;
    }

    @Override
    public final Object a() {
        List<MusicSong> items = this.items;
        onSelect.j(item, items);
        return w4.s_2.a;
    }
}
