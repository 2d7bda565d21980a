/*
 * Supplies the body of a composable slot that shows BrowseScreensKt.HotArtistsScreen. When the
 * pass runs, it gets a SetFlagAction over artistsState and a ListContentCallback over lyricsState
 * and currentScreen from the composer, building them where h() yields the sentinel. Both callbacks
 * go to the screen together with the current string in currentLyrics. When the pass is skipped,
 * only w() is called.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicArtist;
import com.jl.music.library.ui.BrowseScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotArtistsContent implements Function2 {
   public final h0_2<Boolean> artistsState;
   public final h0_2<MusicArtist> currentScreen;
   public final Function1<Function0<Unit>, Unit> lyricsState;
   public final h0_2<String> currentLyrics;

   public HotArtistsContent(Function1<? super Function0<Unit>, Unit> lyricsState, h0_2<Boolean> artistsState,
         h0_2<MusicArtist> currentScreen, h0_2<String> currentLyrics) {
      // Casting through raw Function1 drops the wildcard, and since generics are erased this
      // changes nothing at run time.
      this.lyricsState = (Function1<Function0<Unit>, Unit>) (Function1) lyricsState;
      this.artistsState = artistsState;
      this.currentScreen = currentScreen;
      this.currentLyrics = currentLyrics;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         composer.L(958520263);
         Object remembered = composer.h();
         i_2.a_2.a empty = i_2.a_2.a;
         if (remembered == empty) {
            remembered = new SetFlagAction(this.artistsState, 25);
            composer.F(remembered);
         }

         Function0 musicLibrary = (Function0) remembered;
         composer.E();
         composer.L(958522164);
         // A true K(lyricsState) forces a new ListContentCallback even when h() returns a stored
         // one, while a change to currentScreen alone does not.
         boolean changed = composer.K(this.lyricsState);
         remembered = composer.h();
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.lyricsState, this.currentScreen, 5);
            composer.F(remembered);
         }

         Function1 selectedArtist = (Function1) remembered;
         composer.E();
         // currentLyrics is read only on a pass that is not skipped, right at the screen call.
         BrowseScreensKt.HotArtistsScreen(6, musicLibrary, selectedArtist, composer, null, this.currentLyrics.getValue());
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
