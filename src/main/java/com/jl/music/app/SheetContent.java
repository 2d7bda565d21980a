/*
 * Supplies the body of a composable slot that shows MusicSearchScreenKt.SearchScreen. It passes
 * the screen a SetFlagAction over onClickLyric, taken from the composer or created there, together
 * with onPlaySong. A skipped pass calls only w() and builds nothing.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.MusicSong;
import com.jl.music.library.ui.MusicSearchScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
   public final Function2<MusicSong, List<MusicSong>, Unit> onPlaySong;
   public final h0_2<Boolean> onClickLyric;

   public SheetContent(Function2<? super MusicSong, ? super List<MusicSong>, Unit> onPlaySong, h0_2<Boolean> onClickLyric) {
      this.onPlaySong = (Function2<MusicSong, List<MusicSong>, Unit>) (Function2) onPlaySong;
      this.onClickLyric = onClickLyric;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      // For dirty = 2 the test falls to t(), while for 0, 1 or 3 the screen is composed without
      // asking.
      int dirty = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((dirty & 3) != 2 || !composer.t()) {
         composer.L(958493219);
         Object remembered = composer.h();
         if (remembered == i_2.a_2.a) {
            // The action wraps onClickLyric, not onPlaySong, which goes to the screen unwrapped.
            remembered = new SetFlagAction(this.onClickLyric, 22);
            composer.F(remembered);
         }

         Function0 onDismiss = (Function0) remembered;
         composer.E();
         MusicSearchScreenKt.SearchScreen(onDismiss, this.onPlaySong, null, composer, 6);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
