/*
 * Draws the password visibility toggle icon as a Compose lambda. On each pass it reads one Boolean
 * state, picks a filled eye or crossed-out eye vector and a matching description from it, and
 * passes both with a tint, a sized modifier and a remembered callback to the icon call. Each
 * vector is built only on first use and kept in a static field, so later passes and other
 * instances reuse it.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import com.jl.music.app.Artist;
import com.jl.music.lrh.compose.ClickStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon implements Function2 {
    /**
     * The visibility flag; true selects the open-eye icon and the "visible, tap to hide" text,
     * false the crossed icon and "hidden, tap to show".
     */
    public final MutableState<Boolean> buttonModifier;

    public PasswordVisibilityIcon(MutableState<Boolean> mutableState) {
        this.buttonModifier = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the passed int equal 2 and composer.t() is true, composer.w()
        // runs in place of the body, so no icon or callback is built on that pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            MutableState<Boolean> mutableState = this.buttonModifier;
            ImageVector imageVector;
            if (mutableState.getValue().booleanValue()) {
                // The icon is built once and kept in its shared cache field
                imageVector = E.c_2.a;
                // Only a null field triggers building; once set, the cached vector is used as is
                // and the path is not rebuilt.
                if (imageVector == null) {
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.Visibility", false);
                    int fillType = androidx.compose.ui.graphics.vector.k_2.a;
                    SolidColor fill = new SolidColor(androidx.compose.ui.graphics.w_2.b);
                    PathBuilder path = new PathBuilder();
                    path.h(12.0F, 4.5F);
                    path.b(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                    path.c(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                    path.j(9.27F, -3.11F, 11.0F, -7.5F);
                    path.c(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                    path.a();
                    path.h(12.0F, 17.0F);
                    path.c(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.j(2.24F, -5.0F, 5.0F, -5.0F);
                    path.j(5.0F, 2.24F, 5.0F, 5.0F);
                    path.j(-2.24F, 5.0F, -5.0F, 5.0F);
                    path.a();
                    path.h(12.0F, 9.0F);
                    path.c(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.j(1.34F, 3.0F, 3.0F, 3.0F);
                    path.j(3.0F, -1.34F, 3.0F, -3.0F);
                    path.j(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.a();
                    // The path collected above is added to the builder with the solid fill, and
                    // the result of builder.b() is the finished vector.
                    ImageVector.Builder.a(builder, path.a, fill);
                    imageVector = builder.b();
                    // Stored before use, so the next pass with the same flag skips this block.
                    E.c_2.a = imageVector;
                }
            } else {
                // The hidden state has its own cache field, so both icons can stay cached at the
                // same time and switching back and forth rebuilds neither.
                imageVector = E.d_2.a;
                if (imageVector == null) {
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.VisibilityOff", false);
                    int fillType = androidx.compose.ui.graphics.vector.k_2.a;
                    SolidColor fill = new SolidColor(androidx.compose.ui.graphics.w_2.b);
                    PathBuilder path = new PathBuilder();
                    path.h(12.0F, 7.0F);
                    path.c(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                    path.c(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                    path.g(2.92F, 2.92F);
                    path.c(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                    path.c(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                    path.c(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                    path.g(2.16F, 2.16F);
                    path.b(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                    path.a();
                    path.h(2.0F, 4.27F);
                    path.g(2.28F, 2.28F);
                    path.g(0.46F, 0.46F);
                    path.b(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                    path.c(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                    path.c(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                    path.g(0.42F, 0.42F);
                    path.f(19.73F, 22.0F);
                    path.f(21.0F, 20.73F);
                    path.f(3.27F, 3.0F);
                    path.f(2.0F, 4.27F);
                    path.a();
                    path.h(7.53F, 9.8F);
                    path.g(1.55F, 1.55F);
                    path.c(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                    path.c(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    path.c(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                    path.g(1.55F, 1.55F);
                    path.c(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                    path.c(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.c(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                    path.a();
                    path.h(11.84F, 9.02F);
                    path.g(3.15F, 3.15F);
                    path.g(0.02F, -0.16F);
                    path.c(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                    path.g(-0.17F, 0.01F);
                    path.a();
                    ImageVector.Builder.a(builder, path.a, fill);
                    imageVector = builder.b();
                    E.d_2.a = imageVector;
                }
            }
            // The flag is read again here and picks the text from the same value as the icon
            // choice above.
            String str = mutableState.getValue().booleanValue() ? "密码可见，点击隐藏" : "密码已隐藏，点击显示";
            long tint = androidx.compose.ui.graphics.w_2.b(0.55F,
                    ((androidx.compose.material3.y_2) composer.x(androidx.compose.material3.z.a)).s);
            Modifier modifier = androidx.compose.foundation.layout.p0_2.i(Modifier.Companion, 22);
            ClickStyle clickStyle = ClickStyle.ICON;
            androidx.compose.ui.semantics.i_2 role = new androidx.compose.ui.semantics.i_2(0);
            composer.L(2115668153);
            // The callback is created from the state and the number 7 only when composer.h()
            // returns Composer.Companion.getEmpty(), and is then handed to composer.F; any other
            // value is used as is.
            Object h = composer.h();
            if (h == Composer.Companion.getEmpty()) {
                h = new Artist(mutableState, 7);
                composer.F(h);
            }
            Function0 onToggle = (Function0) h;
            composer.E();
            // The chosen vector, its text, the clickable modifier built with the ICON style, the
            // role and the callback, and the tint are passed together.
            androidx.compose.material3.V_2.a(imageVector, str,
                    coil.util.m_2.N(modifier, false, clickStyle, role, null, onToggle, composer, 196998, 9), tint,
                    composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
