package com.jl.music.library.ui;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every invocation launches the picker with a newly built PickVisualMediaRequest, so no request object is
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
        // Both kinds set the request type to ImageOnly and make the same launch call.
        switch (this.kind) {
            case 0: {
                ActivityResultContracts.PickVisualMedia.ImageOnly imageType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest();
                request.type = imageType;
                this.launcher.a(request);
                return Unit.INSTANCE;
            }
            default: {
                ActivityResultContracts.PickVisualMedia.ImageOnly imageType2 = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request2 = new PickVisualMediaRequest();
                request2.type = imageType2;
                this.launcher.a(request2);
                return Unit.INSTANCE;
            }
        }
    }
}
