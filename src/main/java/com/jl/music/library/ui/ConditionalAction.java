package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    /**
     * Only 0 and 1 act on a true condition; every other value, negatives included, acts on a false
     * one.
     */
    public final int kind;
    public final boolean condition;
    public final Function0 action;

    public ConditionalAction(boolean condition, Function0 action, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Reached for any kind outside 0–3; for example, kind 7 with condition false still
            // runs action.
            default:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
