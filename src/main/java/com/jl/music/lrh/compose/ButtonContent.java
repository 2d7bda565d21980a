package com.jl.music.lrh.compose;

import androidx.compose.foundation.d0_2;
import androidx.compose.material3.f2_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.r0_2;

/**
 * Three bodies chosen by mode. Modes 0 and 1 both draw the NavTab label. Mode 2 wraps the stored
 * content with two provided values taken from the colour scheme.
 */
public final class ButtonContent implements H4.p {
    public final int mode;
    public final Object value;
    public final boolean enabled;

    /**
     * The value field must match mode. Modes 0 and 1 cast it to NavTab and mode 2 casts it to
     * P.e_2, so passing 2 here throws ClassCastException when drawn.
     */
    public ButtonContent(NavTab item, boolean enabled, int mode) {
        this.mode = mode;
        this.value = item;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                    composer.w();
                } else {
                    // enabled picks between two font values, so a disabled label is drawn with the
                    // other one.
                    f2_2.b(((NavTab) value).label, null, 0L, 0L, null, this.enabled ? androidx.compose.ui.text.font.C_2.v : androidx.compose.ui.text.font.C_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
                }
                return w4.s_2.a;
            }
            androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
                composer.w();
            } else {
                // Both provided values read field q of the current colour scheme. The second
                // combines that colour with 0.1f.
                androidx.compose.runtime.x_2.b(new r0_2[]{androidx.compose.material3.C_2.a_5.b(new androidx.compose.ui.graphics.w_2(((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).q)), d0_2.a_5.b(s1_2.a(2, androidx.compose.ui.graphics.w_2.b(0.1f, ((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).q), true))}, P.f_2.b(-1676871920, new WaveContent(this.enabled, (P.e_2) value), composer), composer, 56);
            }
            return w4.s_2.a;
        }
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            f2_2.b(((NavTab) value).label, null, 0L, 0L, null, this.enabled ? androidx.compose.ui.text.font.C_2.v : androidx.compose.ui.text.font.C_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
        }
        return w4.s_2.a;
    }

    /**
     * This constructor always sets mode 2 and is the only one that stores content for the wrapping
     * body.
     */
    public ButtonContent(boolean enabled, P.e_2 content) {
        this.mode = 2;
        this.enabled = enabled;
        this.value = content;
    }
}
