package com.jl.music.library.ui;

import android.content.Context;
import com.jl.music.lrh.compose.RingCanvasDrawer;
import composables.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shapes.CornerShape;

public final class SearchComposable implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.h0_2 textState;
    /** A {@link Context} for kind 1, an {@code f0_2} state for kind 0. */
    public final Object extra;
    public final androidx.compose.runtime.h0_2 openState;
    public final androidx.compose.runtime.h0_2 resultState;

    /**
     * Builds kind 1; the Context goes into extra, and invoke reads it back only as a Context.
     */
    public SearchComposable(androidx.compose.runtime.h0_2 textState, Context appContext,
                            androidx.compose.runtime.h0_2 openState, androidx.compose.runtime.h0_2 resultState) {
        this.kind = 1;
        this.textState = textState;
        this.extra = appContext;
        this.openState = openState;
        this.resultState = resultState;
    }

    /**
     * Builds kind 0. Argument order differs from the other constructor, with openState second and
     * the f0_2 state last, where it is stored in extra.
     */
    public SearchComposable(androidx.compose.runtime.h0_2 textState, androidx.compose.runtime.h0_2 openState,
                            androidx.compose.runtime.h0_2 resultState, androidx.compose.runtime.f0_2 counterState) {
        this.kind = 0;
        this.textState = textState;
        this.openState = openState;
        this.resultState = resultState;
        this.extra = counterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    androidx.compose.runtime.V0_2 textState = this.textState;
                    String value = (String) textState.getValue();
                    composer.L(-1960369720);
                    Object rememberedValue = composer.h();
                    // The drawer is created only when composer.h() returns i_2.a_2.a. No
                    // composer.K check compares the states, so a stored RingCanvasDrawer is reused
                    // as it is.
                    if (rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
                        androidx.compose.runtime.h0_2 openState = this.openState;
                        androidx.compose.runtime.h0_2 resultState = this.resultState;
                        androidx.compose.runtime.f0_2 counterState = (androidx.compose.runtime.f0_2) this.extra;
                        RingCanvasDrawer drawer;
                        // The same object is kept as the local result and passed to composer.F, so
                        // this pass and later ones use one instance.
                        rememberedValue = drawer = new RingCanvasDrawer(textState, openState, resultState, counterState, 1);
                        composer.F(drawer);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composer.E();
                    // The last argument 48 matches what ScreenContentLambda kind 1 passes to
                    // FilterChips.
                    ArtistPageLoader.FilterChips(value, function1, composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.t()) {
                    composer2.w();
                } else {
                    // The shape (field e) and, below, the color (field G) are read through
                    // composer.x on every pass that is not skipped, not cached in this object.
                    CornerShape shape = ((androidx.compose.material3.I1_2) composer2.x(androidx.compose.material3.J1_2.a)).e;
                    long contentColor = ((androidx.compose.material3.y_2) composer2.x(androidx.compose.material3.z.a)).G;
                    androidx.compose.runtime.h0_2 openState = this.openState;
                    androidx.compose.runtime.h0_2 resultState = this.resultState;
                    androidx.compose.runtime.h0_2 textState = this.textState;
                    Context context = (Context) this.extra;
                    // Only shape, contentColor and the content lambda carry values here. The other
                    // slots get null, 0L or 0.0f, and the trailing ints are 12582912 and 121. The
                    // content is wrapped with ComposableLambdas.create using the integer
                    // 1620995087.
                    androidx.compose.material3.N1_2.a(null, shape, contentColor, 0L, 0.0f, 0.0f, null,
                            ComposableLambdas.create(1620995087, new CreatePlaylistContent(textState, context, openState, resultState), composer2),
                            composer2, 12582912, 121);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
