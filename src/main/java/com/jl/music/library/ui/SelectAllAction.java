package com.jl.music.library.ui;

import android.content.Context;

import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a batch download of the selected songs from items. This method only reads downloading;
 * the state object goes on to BatchDownload.
 */
public final class SelectAllAction implements Function0 {
    public final Context context;
    public final List items;
    public final kotlinx.coroutines.y_2 scope;
    public final androidx.compose.runtime.h0_2 downloading;
    public final Board selection;

    public SelectAllAction(Context context, List items, kotlinx.coroutines.y_2 scope, Board selection, androidx.compose.runtime.h0_2 downloading) {
        this.context = context;
        this.items = items;
        this.scope = scope;
        this.selection = selection;
        this.downloading = downloading;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Without a login nothing is started.
        if (!LoginGuard.ensureLoggedIn(this.context)) {
            return unit;
        }
        ArrayList destination = new ArrayList<>();
        // Every element must be a Song; list order is kept.
        for (Object element : this.items) {
            Song it = (Song) element;
            if (this.selection.getSelectedKeys().contains(it.key())) {
                destination.add(element);
            }
        }
        List selected = destination;
        // Starts a download only when something is selected and none is running.
        if (!selected.isEmpty() && !((Boolean) this.downloading.getValue()).booleanValue()) {
            // The coroutine gets the filtered list, not items.
            kotlinx.coroutines.B_2.k(this.scope, null, null, new BatchDownload(selected, this.context, this.downloading, null), 3);
        }
        return unit;
    }
}
