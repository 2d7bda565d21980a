package com.jl.music.library.ui;

import contracts.MediaPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import requests.MediaRequest;

/**
 * Every invocation launches the picker with a newly built MediaRequest, so no request object is
 * shared between launches.
 */
public final class LauncherAction implements Function0 {
    public final int kind;
    public final androidx.activity.compose.i_2 launcher;

    public LauncherAction(androidx.activity.compose.i_2 pickerLauncher, int i) {
        this.kind = i;
        this.launcher = pickerLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kinds set the request type to ImageType and make the same launch call.
        switch (this.kind) {
            case 0: {
                MediaPicker.ImageType imageType = MediaPicker.ImageType.INSTANCE;
                MediaRequest request = new MediaRequest();
                request.type = imageType;
                this.launcher.a(request);
                return Unit.INSTANCE;
            }
            default: {
                MediaPicker.ImageType imageType2 = MediaPicker.ImageType.INSTANCE;
                MediaRequest request2 = new MediaRequest();
                request2.type = imageType2;
                this.launcher.a(request2);
                return Unit.INSTANCE;
            }
        }
    }
}
