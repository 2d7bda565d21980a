package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final String value;

    public StringClickAction(Function1 function1, String value, int kind) {
        this.kind = kind;
        this.onClick = function1;
        // Stored as given and passed on unchanged, so a null string reaches onClick as null.
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                onClick.invoke(value);
                return Unit.INSTANCE;
            default:
                onClick.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
