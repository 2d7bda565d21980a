/*
 * Supplies the body of a composable slot that shows LibraryScreensKt.PlayHistoryScreen. On a pass
 * that runs, it gets a SetFlagAction over currentSong from the composer, creating it when h()
 * yields the sentinel. It then reads an int from likedSongs with l() and passes both, with
 * moveSong, to the screen.
 */
package com.jl.music.app;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.LibraryScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
   public final h0_2<Boolean> currentSong;
   public final f0_2 likedSongs;
   public final Function2<MusicSong, List<MusicSong>, Unit> moveSong;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         composer.L(958529988);
         Object remembered = composer.h();
         // This is the only stored value in the body, and it is built only when h() returns the
         // sentinel, since currentSong is never passed to K.
         if (remembered == i_2.a_2.a) {
            remembered = new SetFlagAction(this.currentSong, 26);
            composer.F(remembered);
         }

         Function0 onPlayPause = (Function0) remembered;
         composer.E();
         // The int from l() is read on every pass that runs, after the L/E block, and goes to the
         // screen as its fourth argument.
         int onAddToPlaylist = this.likedSongs.l();
         LibraryScreensKt.PlayHistoryScreen(onPlayPause, this.moveSong, null, onAddToPlaylist, composer, 6);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }

   public ItemListContent(Function2<? super MusicSong, ? super List<MusicSong>, Unit> moveSong, h0_2<Boolean> currentSong,
         f0_2 likedSongs) {
      this.moveSong = (Function2<MusicSong, List<MusicSong>, Unit>) (Function2) moveSong;
      this.currentSong = currentSong;
      this.likedSongs = likedSongs;
   }
}
