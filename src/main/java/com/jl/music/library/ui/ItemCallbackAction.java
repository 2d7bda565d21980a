/*
 * Passes the stored MusicArtist to callback.b when a() runs.
 */
package com.jl.music.library.ui;

import com.jl.music.platform.data.MusicArtist;

public final class ItemCallbackAction implements H4.a_2 {
    public final int mode;
    public final H4.l_2 callback;
    public final MusicArtist item;

    public ItemCallbackAction(H4.l_2 callback, MusicArtist item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object a() {
        // Both modes make the same call, so mode does not change what a() does.
        switch (this.mode) {
            case 0:
                this.callback.b(this.item);
                return w4.s_2.a;
            default:
                this.callback.b(this.item);
                return w4.s_2.a;
        }
    }
}
