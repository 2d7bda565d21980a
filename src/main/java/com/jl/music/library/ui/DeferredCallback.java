package com.jl.music.library.ui;

import com.jl.music.platform.data.OnlinePlaylist;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls the captured Function1 with the captured OnlinePlaylist each time it runs. Every selector value
 * leads to the same call, so currentLoginHost never changes the outcome.
 */
public final class DeferredCallback implements Function0 {
    public final OnlinePlaylist changed;
    public final Function1 imageVector;
    public final int currentLoginHost;

    public DeferredCallback(Function1 function1, OnlinePlaylist obj, int i) {
        this.currentLoginHost = i;
        this.imageVector = function1;
        this.changed = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.currentLoginHost) {
            case 0:
                this.imageVector.invoke(this.changed);
                return Unit.INSTANCE;
            default:
                this.imageVector.invoke(this.changed);
                return Unit.INSTANCE;
        }
    }
}
