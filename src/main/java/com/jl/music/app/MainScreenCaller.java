/*
 * Captures all eighteen arguments of MainScreen.MainContent plus the changed and defaults ints. It
 * replays them in a single call each time j receives a composer, in the same positional order as
 * the constructor. The Integer argument is unboxed and discarded.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

public final class MainScreenCaller implements H4.p {
    public final int page;
    public final String title;
    public final H4.l_2 onMenu;
    public final H4.l_2 onPlay;
    public final H4.a_2 onBack;
    public final H4.a_2 onSearch;
    public final H4.l_2 onNext;
    public final H4.l_2 onPrevious;
    public final H4.p content;
    public final H4.a_2 onSettings;
    public final H4.a_2 onAbout;
    public final H4.a_2 onQueue;
    public final H4.l_2 onLyrics;
    public final H4.a_2 onEdit;
    public final H4.a_2 onDelete;
    public final H4.a_2 onShare;
    public final H4.a_2 onRefresh;
    public final H4.a_2 onClose;
    public final int changed;
    public final int defaults;

    public MainScreenCaller(int page, String title, H4.l_2 onMenu, H4.l_2 onPlay, H4.a_2 onBack, H4.a_2 onSearch,
            H4.l_2 onNext, H4.l_2 onPrevious, H4.p content, H4.a_2 onSettings, H4.a_2 onAbout, H4.a_2 onQueue,
            H4.l_2 onLyrics, H4.a_2 onEdit, H4.a_2 onDelete, H4.a_2 onShare, H4.a_2 onRefresh, H4.a_2 onClose,
            int changed, int defaults) {
        this.page = page;
        this.title = title;
        this.onMenu = onMenu;
        this.onPlay = onPlay;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.content = content;
        this.onSettings = onSettings;
        this.onAbout = onAbout;
        this.onQueue = onQueue;
        this.onLyrics = onLyrics;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object j(Object o, Object o1) {
        i_2 composer = (i_2) o;
        ((Integer) o1).intValue();
        // Only changed gets bit 0 forced on before u_2.p; defaults passes through u_2.p unchanged.
        // For example, changed 0b110 becomes 0b111 before the call.
        int p = u_2.p(this.changed | 1);
        int p2 = u_2.p(this.defaults);
        // Many neighbouring parameters share the type H4.a_2 or H4.l_2, so swapping two of them
        // here or in the constructor still compiles and wires the wrong action. The names are the
        // only guard.
        MainScreen.MainContent(this.page, this.title, this.onMenu, this.onPlay, this.onBack, this.onSearch, this.onNext,
                this.onPrevious, this.content, this.onSettings, this.onAbout, this.onQueue, this.onLyrics, this.onEdit,
                this.onDelete, this.onShare, this.onRefresh, this.onClose, composer, p, p2);
        return w4.s_2.a;
    }
}
