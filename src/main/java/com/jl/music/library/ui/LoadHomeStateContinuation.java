/*
 * Keeps the suspended state of HomeDataKt.loadHomeState in two object slots, a label and the last
 * result.
 */
package com.jl.music.library.ui;

@A4.e_2(c = "com.jl.music.lrh.ui.HomeDataKt", f = "HomeData.kt", l = {35, 37}, m = "loadHomeState")
public final class LoadHomeStateContinuation extends A4.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets the sign bit of label and keeps its low bits, before
        // loadHomeState is re-entered with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return HomeDataKt.loadHomeState(null, null, this);
    }

    public LoadHomeStateContinuation() {
        super(null);
        throw null;
    }

    public LoadHomeStateContinuation(z4.d_2 completion) {
        super(completion);
    }
}
