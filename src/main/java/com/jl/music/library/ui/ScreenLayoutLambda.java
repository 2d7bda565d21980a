/*
 * Stores a title, a modifier, a content value, six H4.a_2 values, four H4.l_2 values and two
 * changed masks. In j it passes them all, in the same order and with the composer from p1, to
 * MusicScreensKt.SearchContent.
 */
package com.jl.music.library.ui;

public final class ScreenLayoutLambda implements H4.p {
    public final String title;
    public final H4.l_2 onQueryChange;
    public final androidx.compose.ui.i_2 modifier;
    public final H4.a_2 onSearch;
    public final H4.l_2 onPlatformSelect;
    public final H4.l_2 onKeywordClick;
    public final H4.p content;
    public final H4.a_2 onBack;
    public final H4.a_2 onClear;
    public final H4.a_2 onRefresh;
    public final H4.l_2 onItemClick;
    public final H4.a_2 onCancel;
    public final H4.a_2 onRetry;
    public final int changed;
    /**
     * SearchContent receives both masks, but only changed gets bit 0 set before it is passed.
     */
    public final int changed1;

    /**
     * The parameter order matches the call in j, so adding an argument means changing the
     * constructor, the fields and that call together.
     */
    public ScreenLayoutLambda(String title, H4.l_2 onQueryChange, androidx.compose.ui.i_2 modifier, H4.a_2 onSearch, H4.l_2 onPlatformSelect, H4.l_2 onKeywordClick, H4.p content, H4.a_2 onBack, H4.a_2 onClear, H4.a_2 onRefresh, H4.l_2 onItemClick, H4.a_2 onCancel, H4.a_2 onRetry, int changed, int changed1) {
        this.title = title;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.onSearch = onSearch;
        this.onPlatformSelect = onPlatformSelect;
        this.onKeywordClick = onKeywordClick;
        this.content = content;
        this.onBack = onBack;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        String title = this.title;
        H4.l_2 onQueryChange = this.onQueryChange;
        androidx.compose.ui.i_2 modifier = this.modifier;
        H4.a_2 onSearch = this.onSearch;
        H4.l_2 onPlatformSelect = this.onPlatformSelect;
        H4.l_2 onKeywordClick = this.onKeywordClick;
        H4.p content = this.content;
        H4.a_2 onBack = this.onBack;
        H4.a_2 onClear = this.onClear;
        H4.a_2 onRefresh = this.onRefresh;
        H4.l_2 onItemClick = this.onItemClick;
        H4.a_2 onCancel = this.onCancel;
        H4.a_2 onRetry = this.onRetry;
        ((Integer) p2).getClass();
        // Only changed is OR-ed with 1, while changed1 goes to u_2.p unchanged. For example, masks
        // 8 and 2 arrive at u_2.p as 9 and 2.
        MusicScreensKt.SearchContent(title, onQueryChange, modifier, onSearch, onPlatformSelect, onKeywordClick, content, onBack, onClear, onRefresh, onItemClick, onCancel, onRetry, (androidx.compose.runtime.i_2) p1, androidx.compose.runtime.u_2.p(this.changed | 1), androidx.compose.runtime.u_2.p(this.changed1));
        return w4.s_2.a;
    }
}
