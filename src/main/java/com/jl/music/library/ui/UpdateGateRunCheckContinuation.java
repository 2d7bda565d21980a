/*
 * Carries an update check across a suspension: L$0 keeps a saved value, label its resume point,
 * and result the value it resumes with.
 */
package com.jl.music.library.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jl.music.lrh.ui.UpdateGateKt", f = "UpdateGate.kt", l = 78, m = "UpdateGate$runCheck")
public final class UpdateGateRunCheckContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets loadUpdateInfo, re-entered with this object, tell a
        // resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return UpdateDialog.loadUpdateInfo(null, null, null, this);
    }

    public UpdateGateRunCheckContinuation(Continuation continuation) {
        super(continuation);
    }
}
