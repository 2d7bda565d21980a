/*
 * Supplies the body of a composable slot that shows LibraryScreensKt.FavoritesScreen. On a pass
 * that runs, it gets three stored callbacks in order: a SetFlagAction over searchState, then two
 * ListContentCallbacks over eqState, one with artistSongsList and one with selectedPlaylist. It
 * then reads an int from likedSongs and passes everything, with moveSong, to the screen. Both
 * ListContentCallbacks wrap the same eqState function and differ only in the state they hold and
 * their last argument, 6 or 7.
 */
package com.jl.music.app;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicArtist;
import com.jl.music.platform.data.MusicSong;
import com.jl.music.platform.data.OnlinePlaylist;
import com.jl.music.library.ui.LibraryScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScaffold implements Function2 {
   public final h0_2<OnlinePlaylist> artistSongsList;
   public final h0_2<MusicArtist> selectedPlaylist;
   public final Function1<Function0<Unit>, Unit> eqState;
   public final Function2<MusicSong, List<MusicSong>, Unit> moveSong;
   public final h0_2<Boolean> searchState;
   public final f0_2 likedSongs;

   public ListScaffold(Function2<? super MusicSong, ? super List<MusicSong>, Unit> moveSong,
         Function1<? super Function0<Unit>, Unit> eqState, h0_2<Boolean> searchState, h0_2<OnlinePlaylist> artistSongsList,
         h0_2<MusicArtist> selectedPlaylist, f0_2 likedSongs) {
      // Both function parameters are cast through their raw types to fit the exact field types,
      // and erasure leaves run-time behaviour unchanged.
      this.moveSong = (Function2<MusicSong, List<MusicSong>, Unit>) (Function2) moveSong;
      this.eqState = (Function1<Function0<Unit>, Unit>) (Function1) eqState;
      this.searchState = searchState;
      this.artistSongsList = artistSongsList;
      this.selectedPlaylist = selectedPlaylist;
      this.likedSongs = likedSongs;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         composer.L(958545574);
         Object remembered = composer.h();
         i_2.a_2.a empty = i_2.a_2.a;
         if (remembered == empty) {
            remembered = new SetFlagAction(this.searchState, 28);
            composer.F(remembered);
         }

         Function0 onSeekChange = (Function0) remembered;
         composer.E();
         composer.L(958548662);
         boolean changed = composer.K(this.eqState);
         remembered = composer.h();
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.eqState, this.artistSongsList, 6);
            composer.F(remembered);
         }

         Function1 selectPlaylist = (Function1) remembered;
         composer.E();
         composer.L(958551028);
         // The earlier value of changed is discarded, so only this second K(eqState) result and
         // the sentinel decide whether the callback over selectedPlaylist is rebuilt.
         changed = composer.K(this.eqState);
         remembered = composer.h();
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.eqState, this.selectedPlaylist, 7);
            composer.F(remembered);
         }

         Function1 play = (Function1) remembered;
         composer.E();
         // l() is called only after all three blocks are closed with E(), and its int becomes the
         // sixth argument to FavoritesScreen.
         int goPrevious = this.likedSongs.l();
         LibraryScreensKt.FavoritesScreen(onSeekChange, this.moveSong, null, selectPlaylist, play, goPrevious, composer, 6);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
