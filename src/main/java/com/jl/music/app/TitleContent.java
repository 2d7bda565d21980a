/*
 * Supplies the body of a composable slot that shows LibraryScreensKt.NewSongsScreen. When the pass
 * runs, it reads the string in currentSong and gets a SetFlagAction over gradientColors from the
 * composer, creating it only when the slot holds the sentinel. It then passes both, with moveSong,
 * to the screen.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.LibraryScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
   public final h0_2<String> currentSong;
   public final Function2<MusicSong, List<MusicSong>, Unit> moveSong;
   public final h0_2<Boolean> gradientColors;

   public TitleContent(Function2<? super MusicSong, ? super List<MusicSong>, Unit> moveSong, h0_2<String> currentSong,
         h0_2<Boolean> gradientColors) {
      this.moveSong = (Function2<MusicSong, List<MusicSong>, Unit>) (Function2) moveSong;
      this.currentSong = currentSong;
      this.gradientColors = gradientColors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         // The string is read before the L/E block, so it is taken fresh on every pass that runs,
         // even when the stored action is reused.
         String value = this.currentSong.getValue();
         composer.L(958538853);
         Object remembered = composer.h();
         // gradientColors is never passed to K, so only the sentinel from h() leads to a new
         // action.
         if (remembered == i_2.a_2.a) {
            remembered = new SetFlagAction(this.gradientColors, 27);
            composer.F(remembered);
         }

         Function0 onSeekChange = (Function0) remembered;
         composer.E();
         LibraryScreensKt.NewSongsScreen(value, onSeekChange, this.moveSong, null, composer, 48);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
