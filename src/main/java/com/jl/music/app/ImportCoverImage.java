/*
 * Supplies the body of a composable slot that shows BrowseScreensKt.RankingBoardsScreen. It reads
 * the string in text first. It then gets a SetFlagAction over items and a ListContentCallback over
 * onAction and state from the composer, building them when missing, and passes all three to the
 * screen.
 */
package com.jl.music.app;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.i_2;

import com.jl.music.platform.data.Board;
import com.jl.music.library.ui.BrowseScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImportCoverImage implements Function2 {
   public final h0_2<String> text;
   public final Function1<Function0<Unit>, Unit> onAction;
   public final h0_2<Boolean> items;
   public final h0_2<Board> state;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      // The changed flags are tested only through their low two bits, and any value there other
      // than 2 composes without asking t().
      int id = ((Number) changedArg).intValue();
      // Compose the content unless nothing changed and the composer may skip it
      if ((id & 3) != 2 || !composer.t()) {
         String value = this.text.getValue();
         composer.L(958500837);
         Object remembered = composer.h();
         i_2.a_2.a empty = i_2.a_2.a;
         if (remembered == empty) {
            remembered = new SetFlagAction(this.items, 23);
            composer.F(remembered);
         }

         Function0 submitFeedback = (Function0) remembered;
         composer.E();
         composer.L(958502649);
         boolean changed = composer.K(this.onAction);
         remembered = composer.h();
         // A true K(onAction) replaces the stored callback with a new one even if the slot is
         // filled, whereas a change to state alone keeps the value h() returned.
         if (changed || remembered == empty) {
            remembered = new ListContentCallback(this.onAction, this.state, 3);
            composer.F(remembered);
         }

         Function1 importCover = (Function1) remembered;
         composer.E();
         BrowseScreensKt.RankingBoardsScreen(48, submitFeedback, importCover, composer, null, value);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }

   public ImportCoverImage(Function1<? super Function0<Unit>, Unit> onAction, h0_2<String> text, h0_2<Boolean> items,
         h0_2<Board> state) {
      this.onAction = (Function1<Function0<Unit>, Unit>) (Function1) onAction;
      this.text = text;
      this.items = items;
      this.state = state;
   }
}
