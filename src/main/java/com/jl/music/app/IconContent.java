/*
 * Supplies the body of a composable slot that shows PlaylistScreensKt.PlaylistsScreen. It gets a
 * SetFlagAction built on currentScreen and a ListContentCallback built on onAddToPlaylist and
 * pendingAddSong from the composer, each inside its own L/E pair, and builds them where missing.
 * It then passes both to the screen with the composer. A skipped pass only calls w().
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.library.ui.PlaylistScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
   public final h0_2<Boolean> currentScreen;
   public final Function1<Function0<Unit>, Unit> onAddToPlaylist;
   public final h0_2<String> pendingAddSong;

   public IconContent(Function1<? super Function0<Unit>, Unit> onAddToPlaylist, h0_2<Boolean> currentScreen,
         h0_2<String> pendingAddSong) {
      this.onAddToPlaylist = (Function1<Function0<Unit>, Unit>) (Function1) onAddToPlaylist;
      this.currentScreen = currentScreen;
      this.pendingAddSong = pendingAddSong;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         composer.L(958559432);
         Object remembered = composer.h();
         i_2.a_2.a empty = i_2.a_2.a;
         // A new action is made and given to F only when h() returns the sentinel; otherwise
         // whatever h() returned is cast to Function0 and used.
         if (remembered == empty) {
            remembered = new SetFlagAction(this.currentScreen, 29);
            composer.F(remembered);
         }

         Function0 onPlayPause = (Function0) remembered;
         composer.E();
         // Each L key is closed by the E that follows its block, so the two stored values are read
         // in the same fixed order on every pass that runs.
         composer.L(958561437);
         boolean changed = composer.K(this.onAddToPlaylist);
         remembered = composer.h();
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.onAddToPlaylist, this.pendingAddSong, 8);
            composer.F(remembered);
         }

         Function1 onAddToPlayNext = (Function1) remembered;
         composer.E();
         PlaylistScreensKt.PlaylistsScreen(onPlayPause, onAddToPlayNext, null, composer, 6);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
