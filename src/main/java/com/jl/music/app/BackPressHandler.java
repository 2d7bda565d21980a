/*
 * Handles one back press. It closes the first open layer found in a fixed priority order, and only
 * when nothing is open does it run a double-press exit. The constructor captures the activity, a
 * context for the toast, eighteen h0_2 holders, an f0_2 counter and a g0_2 timestamp, and a()
 * reads and writes them in place. Each call closes at most one layer; the drawer case may also
 * clear drawerFlag. Every path returns w4.s_2.a.
 */
package com.jl.music.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.h0_2;

import com.jl.music.lrh.compose.SplashToast;

public final class BackPressHandler implements H4.a_2 {
    public final Activity activity;
    public final Context context;
    /**
     * Checked first, so a true value here is closed before any other layer is looked at.
     */
    public final h0_2 showMenuFlag;
    public final h0_2 drawerOpen;
    /**
     * Consulted only while drawerOpen is true. When set, it triggers a status bar call and is
     * cleared together with the drawer.
     */
    public final h0_2 drawerFlag;
    /**
     * This handler never closes it. It is only passed to MainScreen.applyStatusBarStyle and
     * MainScreen.getToggle.
     */
    public final h0_2 permissionFlag;
    public final h0_2 searchOpen;
    /**
     * selectedItem through selectedText are tested for non-null rather than for true, and closing
     * one means setting it to null.
     */
    public final h0_2 selectedItem;
    public final h0_2 selectedAlbum;
    public final h0_2 selectedTrack;
    public final h0_2 selectedText;
    public final h0_2 playerExpanded;
    public final h0_2 queueOpen;
    public final h0_2 lyricsOpen;
    public final h0_2 settingsOpen;
    public final h0_2 aboutOpen;
    public final h0_2 editOpen;
    public final h0_2 confirmOpen;
    public final h0_2 menuOpen;
    public final h0_2 dialogOpen;
    /**
     * If l() returns nonzero once every layer is closed, the press only calls k(0) and does not
     * touch the exit timer.
     */
    public final f0_2 exitClickCount;
    /**
     * Its d() value is subtracted from System.currentTimeMillis, so the timing is in milliseconds.
     * Its w() is called only on the toast path.
     */
    public final g0_2 lastBackPressTime;

    public BackPressHandler(Activity activity, Context context, h0_2 showMenuFlag, h0_2 drawerOpen, h0_2 drawerFlag,
            h0_2 permissionFlag, h0_2 searchOpen, h0_2 selectedItem, h0_2 selectedAlbum, h0_2 selectedTrack,
            h0_2 selectedText, h0_2 playerExpanded, h0_2 queueOpen, h0_2 lyricsOpen, h0_2 settingsOpen,
            h0_2 aboutOpen, h0_2 editOpen, h0_2 confirmOpen, h0_2 menuOpen, h0_2 dialogOpen, f0_2 exitClickCount,
            g0_2 lastBackPressTime) {
        this.activity = activity;
        this.context = context;
        this.showMenuFlag = showMenuFlag;
        this.drawerOpen = drawerOpen;
        this.drawerFlag = drawerFlag;
        this.permissionFlag = permissionFlag;
        this.searchOpen = searchOpen;
        this.selectedItem = selectedItem;
        this.selectedAlbum = selectedAlbum;
        this.selectedTrack = selectedTrack;
        this.selectedText = selectedText;
        this.playerExpanded = playerExpanded;
        this.queueOpen = queueOpen;
        this.lyricsOpen = lyricsOpen;
        this.settingsOpen = settingsOpen;
        this.aboutOpen = aboutOpen;
        this.editOpen = editOpen;
        this.confirmOpen = confirmOpen;
        this.menuOpen = menuOpen;
        this.dialogOpen = dialogOpen;
        this.exitClickCount = exitClickCount;
        this.lastBackPressTime = lastBackPressTime;
    }

    // Closes the topmost open layer; with nothing open, a second press within 2 seconds finishes the activity.
    @Override
    public final Object a() {
        h0_2 showMenu = this.showMenuFlag;
        // Each Boolean holder is unboxed by a cast, so a null in any flag holder that gets checked
        // throws NullPointerException. These holders must contain TRUE or FALSE.
        if ((Boolean) showMenu.getValue()) {
            showMenu.setValue(Boolean.FALSE);
        } else {
            h0_2 drawer = this.drawerOpen;
            boolean drawerIsOpen = (Boolean) drawer.getValue();
            Activity activity = this.activity;
            h0_2 permission = this.permissionFlag;
            // The drawer is set to false first. The status bar call with true comes before
            // drawerFlag is cleared.
            if (drawerIsOpen) {
                Boolean bool = Boolean.FALSE;
                drawer.setValue(bool);
                h0_2 drawerState = this.drawerFlag;
                if ((Boolean) drawerState.getValue()) {
                    MainScreen.applyStatusBarStyle(activity, permission, true);
                    drawerState.setValue(bool);
                }
            } else {
                h0_2 search = this.searchOpen;
                if ((Boolean) search.getValue()) {
                    search.setValue(Boolean.FALSE);
                    // After search closes, the status bar call with false is made only when
                    // MainScreen.getToggle returns true for permissionFlag.
                    if (MainScreen.getToggle(permission)) {
                        MainScreen.applyStatusBarStyle(activity, permission, false);
                    }
                } else {
                    h0_2 item = this.selectedItem;
                    if (item.getValue() != null) {
                        item.setValue(null);
                    } else {
                        h0_2 album = this.selectedAlbum;
                        if (album.getValue() != null) {
                            album.setValue(null);
                        } else {
                            h0_2 track = this.selectedTrack;
                            if (track.getValue() != null) {
                                track.setValue(null);
                            } else {
                                h0_2 text = this.selectedText;
                                if (text.getValue() != null) {
                                    text.setValue(null);
                                } else {
                                    // From here the remaining layers are plain flags checked in
                                    // the order player, queue, lyrics, settings, about, edit,
                                    // confirm, menu, dialog. Only the first true one is set false.
                                    // For example, with queue and lyrics both open, one press
                                    // closes the queue and the next press closes lyrics.
                                    h0_2 player = this.playerExpanded;
                                    if ((Boolean) player.getValue()) {
                                        player.setValue(Boolean.FALSE);
                                    } else {
                                        h0_2 queue = this.queueOpen;
                                        if ((Boolean) queue.getValue()) {
                                            queue.setValue(Boolean.FALSE);
                                        } else {
                                            h0_2 lyrics = this.lyricsOpen;
                                            if ((Boolean) lyrics.getValue()) {
                                                lyrics.setValue(Boolean.FALSE);
                                            } else {
                                                h0_2 settings = this.settingsOpen;
                                                if ((Boolean) settings.getValue()) {
                                                    settings.setValue(Boolean.FALSE);
                                                } else {
                                                    h0_2 about = this.aboutOpen;
                                                    if ((Boolean) about.getValue()) {
                                                        about.setValue(Boolean.FALSE);
                                                    } else {
                                                        h0_2 edit = this.editOpen;
                                                        if ((Boolean) edit.getValue()) {
                                                            edit.setValue(Boolean.FALSE);
                                                        } else {
                                                            h0_2 confirm = this.confirmOpen;
                                                            if ((Boolean) confirm.getValue()) {
                                                                confirm.setValue(Boolean.FALSE);
                                                            } else {
                                                                h0_2 menu = this.menuOpen;
                                                                if ((Boolean) menu.getValue()) {
                                                                    menu.setValue(Boolean.FALSE);
                                                                } else {
                                                                    h0_2 dialog = this.dialogOpen;
                                                                    if ((Boolean) dialog.getValue()) {
                                                                        dialog.setValue(Boolean.FALSE);
                                                                    } else {
                                                                        f0_2 clickCount = this.exitClickCount;
                                                                        if (clickCount.l() != 0) {
                                                                            clickCount.k(0);
                                                                        } else {
                                                                            // Worked case: if lastPress.d() returns 10000, a
                                                                            // press at 11500 gives 1500, which is within 2000,
                                                                            // so the activity finishes. A press at 12500 gives
                                                                            // 2500 instead, so w(12500) is called and the toast
                                                                            // shows. A gap of exactly 2000 still counts as a
                                                                            // second press.
                                                                            long currentTime = System.currentTimeMillis();
                                                                            g0_2 lastPress = this.lastBackPressTime;
                                                                            if (currentTime - lastPress.d() <= 2000) {
                                                                                // With a null activity this branch does nothing and
                                                                                // the timestamp is left as is, so further presses
                                                                                // inside the same window also do nothing.
                                                                                if (activity != null) {
                                                                                    activity.finish();
                                                                                }
                                                                            } else {
                                                                                lastPress.w(currentTime);
                                                                                Handler handler = SplashToast.mainHandler;
                                                                                // The toast text asks the user to press back once
                                                                                // more to exit.
                                                                                SplashToast.showToast(this.context, "再按一次返回键退出嘉陵音乐");
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return w4.s_2.a;
    }
}
