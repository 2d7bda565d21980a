/*
 * Starts a search for the current query unless loading, searching or checking is already true, or
 * the query is empty. Otherwise it sets searching to true and launches LoadMoreContinuation in
 * scope. The continuation receives the results, keyword, pending, checking, error and searching
 * states.
 */
package com.jl.music.library.ui;

import java.util.ArrayList;

public final class SearchTriggerAction implements H4.a_2 {
    public final kotlinx.coroutines.y_2 scope;
    public final androidx.compose.runtime.h0_2 loading;
    public final androidx.compose.runtime.h0_2 searching;
    public final androidx.compose.runtime.h0_2 checking;
    public final androidx.compose.runtime.h0_2 query;
    public final androidx.compose.runtime.f0_2 results;
    public final androidx.compose.runtime.h0_2 pending;
    public final androidx.compose.runtime.h0_2 error;

    public SearchTriggerAction(androidx.compose.runtime.f0_2 results, androidx.compose.runtime.h0_2 loading, androidx.compose.runtime.h0_2 searching, androidx.compose.runtime.h0_2 checking, androidx.compose.runtime.h0_2 query, androidx.compose.runtime.h0_2 pending, androidx.compose.runtime.h0_2 error, kotlinx.coroutines.y_2 scope) {
        this.scope = scope;
        this.loading = loading;
        this.searching = searching;
        this.checking = checking;
        this.query = query;
        this.results = results;
        this.pending = pending;
        this.error = error;
    }

    @Override
    public final Object a() {
        androidx.compose.runtime.V0_2 loading = this.loading;
        ArrayList platforms = MusicSearchScreenKt.platforms;
        // If any of the three Boolean states is true, the call ends with no change, so a second
        // trigger during a search does nothing.
        if (((Boolean) loading.getValue()).booleanValue()) {
            return w4.s_2.a;
        }
        if (((Boolean) searching.getValue()).booleanValue()) {
            return w4.s_2.a;
        }
        if (((Boolean) checking.getValue()).booleanValue()) {
            return w4.s_2.a;
        }
        // The keyword is read once here, so the launched work uses the query as it was at this
        // call even if the query changes later.
        String keyword = (String) query.getValue();
        // An empty query returns early, and searching stays false.
        if (keyword.length() == 0) {
            return w4.s_2.a;
        }
        // searching is set before the launch, so a call that arrives before the coroutine runs is
        // already turned away by the check above.
        searching.setValue(Boolean.TRUE);
        kotlinx.coroutines.B_2.k(scope, null, null, new LoadMoreContinuation(results, keyword, pending, checking, error, searching, null), 3);
        return w4.s_2.a;
    }
}
