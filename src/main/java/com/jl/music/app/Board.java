/*
 * Supplies the body of a composable slot that shows BrowseScreensKt.PlaylistsScreen. On a pass
 * that is not skipped, it reads the current string from state and gets two callbacks from the
 * composer through h(), building any that are missing and storing them with F(): a SetFlagAction
 * over visible, and a ListContentCallback over searchQuery and currentScreen. It then hands both
 * callbacks and the string to the screen.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.OnlinePlaylist;
import com.jl.music.library.ui.BrowseScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Board implements Function2 {
   public final h0_2<String> state;
   public final h0_2<Boolean> visible;
   public final Function1<Function0<Unit>, Unit> searchQuery;
   public final h0_2<OnlinePlaylist> currentScreen;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      // Only the low two bits of the changed flags are tested: 6 & 3 = 2 leaves the choice to t(),
      // while 1 or 3 always composes.
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         String value = this.state.getValue();
         composer.L(958511113);
         Object remembered = composer.h();
         i_2.a_2.a empty = i_2.a_2.a;
         // Only the sentinel from h() leads to a new SetFlagAction here. Because visible is never
         // passed to K, any other value h() returns is used as is.
         if (remembered == empty) {
            remembered = new SetFlagAction(this.visible, 24);
            composer.F(remembered);
         }

         Function0 onArtistClick = (Function0) remembered;
         composer.E();
         composer.L(958513142);
         boolean changed = composer.K(this.searchQuery);
         remembered = composer.h();
         // A new ListContentCallback is built when K reports searchQuery as changed or the slot
         // holds the sentinel. A change to currentScreen is not part of this test.
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.searchQuery, this.currentScreen, 4);
            composer.F(remembered);
         }

         Function1 onOpenPlaylist = (Function1) remembered;
         composer.E();
         BrowseScreensKt.PlaylistsScreen(48, onArtistClick, onOpenPlaylist, composer, null, value);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }

   public Board(Function1<? super Function0<Unit>, Unit> searchQuery, h0_2<String> state, h0_2<Boolean> visible,
         h0_2<OnlinePlaylist> currentScreen) {
      // The wildcard-typed argument is cast through raw Function1 to the field's exact type, and
      // erasure makes this a no-op at run time.
      this.searchQuery = (Function1<Function0<Unit>, Unit>) (Function1) searchQuery;
      this.state = state;
      this.visible = visible;
      this.currentScreen = currentScreen;
   }
}
