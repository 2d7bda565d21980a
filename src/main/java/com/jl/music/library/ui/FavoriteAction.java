/*
 * Adds the songs picked on a Board to the favorites and shows a toast with the outcome. At call
 * time, the list given at construction is filtered to the songs whose key is in the board's
 * selected keys. Each of those that is not yet a favorite is toggled in FavoriteStore and counted,
 * and the count picks the message. Both branches of invoke run the same steps, so kind does not
 * change what happens.
 */
package com.jl.music.library.ui;

import android.content.Context;

import com.jl.music.lrh.compose.SplashToast;
import com.jl.music.platform.data.FavoriteStore;
import com.jl.music.platform.data.LoginGuard;
import com.jl.music.platform.data.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteAction implements Function0 {
    public final int kind;
    public final Context context;
    public final List items;
    public final Board selection;

    public FavoriteAction(Context context, List list, Board board, int i) {
        this.kind = i;
        this.context = context;
        this.items = list;
        this.selection = board;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Board board = this.selection;
        Iterable candidates = this.items;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // A failed login check ends the action with no changes and no toast.
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return unit;
                }
                ArrayList destination = new ArrayList<>();
                for (Object element : candidates) {
                    Song it = (Song) element;
                    // Keys are compared, not song objects, so a song counts as picked whenever its
                    // key is contained in getSelectedKeys().
                    if (board.getSelectedKeys().contains(it.key())) {
                        destination.add(element);
                    }
                }
                List songs = destination;
                // Only songs that are not favorites yet get added.
                int added = 0;
                for (Song song : (List<Song>) songs) {
                    if (!FavoriteStore.isFavoriteSong(context, song.key())) {
                        FavoriteStore.toggleFavoriteSong(context, song);
                        added++;
                    }
                }
                // With 5 picked and 2 already favorites, added is 3 and the toast reports 3 added.
                // With all 5 already favorites, it reports that the 5 picked are already there.
                // With none picked, it reports 0 already there.
                String str = added == 0 ? "所选 " + songs.size() + " 首已在收藏里" : "已收藏 " + added + " 首";
                SplashToast.showToast(context, str);
                return unit;
            default:
                if (!LoginGuard.ensureLoggedIn(context)) {
                    return unit;
                }
                ArrayList destination2 = new ArrayList<>();
                for (Object element2 : candidates) {
                    Song it2 = (Song) element2;
                    if (board.getSelectedKeys().contains(it2.key())) {
                        destination2.add(element2);
                    }
                }
                List songs2 = destination2;
                int added2 = 0;
                for (Song song2 : (List<Song>) songs2) {
                    if (!FavoriteStore.isFavoriteSong(context, song2.key())) {
                        FavoriteStore.toggleFavoriteSong(context, song2);
                        added2++;
                    }
                }
                String str2 = added2 == 0 ? "所选 " + songs2.size() + " 首已在收藏里" : "已收藏 " + added2 + " 首";
                SplashToast.showToast(context, str2);
                return unit;
        }
    }
}
