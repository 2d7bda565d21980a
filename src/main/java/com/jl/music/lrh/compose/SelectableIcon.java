package com.jl.music.lrh.compose;

import androidx.compose.material3.V_2;

/**
 * Same body as ToggleIcon, line for line. A change to how one icon is drawn needs the same change
 * in the other.
 */
public final class SelectableIcon implements H4.p {
    public final boolean selected;
    public final NavTab item;
    public final androidx.compose.foundation.interaction.k_2 interactionSource;

    public SelectableIcon(boolean selected, NavTab item, androidx.compose.foundation.interaction.k_2 interactionSource) {
        this.selected = selected;
        this.item = item;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // Low two bits equal to 2, together with composer.t(), skip the icon entirely.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            V_2.a(selected ? item.selectedIcon : item.unselectedIcon, item.label, coil.util.m_2.O(androidx.compose.ui.i_2.a_2.p, interactionSource, SpringPreset.ICON, composer, 438), 0L, composer, 0, 8);
        }
        return w4.s_2.a;
    }
}
