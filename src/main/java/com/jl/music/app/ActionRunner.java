/*
 * Each call builds a CounterIncrementAction from the shared state, onClickLyric and a 0-or-1 flag,
 * then passes it to onAction, so the object can be handed out as a Kotlin callback that takes no
 * arguments.
 */
package com.jl.music.app;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
   public final Function1 onAction;
   public final f0_2 state;
   public final h0_2 onClickLyric;
   public final int variant;

   @Override
   public final Object invoke() {
      // Variant 0 hands the action a 1, every other variant a 0
      switch (this.variant) {
         case 0:
            this.onAction.invoke(new CounterIncrementAction(this.state, this.onClickLyric, 1));
            // Both branches return Unit.INSTANCE as the Function0 result, and any value onAction
            // returns is dropped.
            return Unit.INSTANCE;
         default:
            this.onAction.invoke(new CounterIncrementAction(this.state, this.onClickLyric, 0));
            return Unit.INSTANCE;
      }
   }

   public ActionRunner(Function1 onAction, f0_2 state, h0_2 onClickLyric, int variant) {
      this.variant = variant;
      this.onAction = onAction;
      this.state = state;
      this.onClickLyric = onClickLyric;
   }
}
