/*
 * Stores the sixteen arguments of MainScreen.Layout plus changed and defaults. Each j call replays
 * them with the given composer, in the same order the constructor received them. The Integer
 * argument is unboxed and ignored, and unboxing a null one throws NullPointerException.
 */
package com.jl.music.app;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u_2;

public final class ScaffoldCaller implements H4.p {
    public final int page;
    public final String title;
    public final H4.l_2 onMenu;
    public final H4.a_2 onBack;
    public final H4.l_2 onPlay;
    public final H4.l_2 onPrevious;
    public final H4.p body;
    public final H4.a_2 onSearch;
    public final H4.a_2 onSettings;
    public final H4.a_2 onAbout;
    public final H4.l_2 onAction;
    public final H4.a_2 onQueue;
    public final H4.a_2 onEdit;
    public final H4.a_2 onDelete;
    public final H4.a_2 onShare;
    public final H4.a_2 onRefresh;
    public final int changed;
    public final int defaults;

    public ScaffoldCaller(int page, String title, H4.l_2 onMenu, H4.a_2 onBack, H4.l_2 onPlay, H4.l_2 onPrevious,
            H4.p body, H4.a_2 onSearch, H4.a_2 onSettings, H4.a_2 onAbout, H4.l_2 onAction, H4.a_2 onQueue,
            H4.a_2 onEdit, H4.a_2 onDelete, H4.a_2 onShare, H4.a_2 onRefresh, int changed, int defaults) {
        this.page = page;
        this.title = title;
        this.onMenu = onMenu;
        this.onBack = onBack;
        this.onPlay = onPlay;
        this.onPrevious = onPrevious;
        this.body = body;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.onAbout = onAbout;
        this.onAction = onAction;
        this.onQueue = onQueue;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object j(Object o, Object o1) {
        i_2 composer = (i_2) o;
        ((Integer) o1).intValue();
        // Only changed gets bit 0 set; defaults goes through u_2.p as is. For example, changed 4
        // becomes 5 before u_2.p.
        int p = u_2.p(this.changed | 1);
        int p2 = u_2.p(this.defaults);
        // Here onBack comes before onPlay, while MainScreenCaller puts it after. Several
        // neighbours share a type, so a mixed-up order compiles and silently wires the wrong
        // callback.
        MainScreen.Layout(this.page, this.title, this.onMenu, this.onBack, this.onPlay, this.onPrevious, this.body,
                this.onSearch, this.onSettings, this.onAbout, this.onAction, this.onQueue, this.onEdit, this.onDelete,
                this.onShare, this.onRefresh, composer, p, p2);
        return w4.s_2.a;
    }
}
