/*
 * Supplies a composable body that emits a fixed password label string through f2_2.b; it captures
 * nothing, so LoginComposables reuses the single INSTANCE as passwordLabel.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordLabelContent implements Function2 {
    public static final PasswordLabelContent INSTANCE = new PasswordLabelContent();

    public PasswordLabelContent() {
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        // The same two-part skip test applies here: composer.w() replaces drawing only when the
        // low two bits of changed are 2 and composer.t() is true.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.t()) {
            androidx.compose.material3.f2_2.b("密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
