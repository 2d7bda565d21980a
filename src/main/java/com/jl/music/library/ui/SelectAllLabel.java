/*
 * Draws the label of a select-all button from the selected and total counts captured at
 * construction.
 */
package com.jl.music.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectAllLabel implements Function2 {
    public final int $selectedCount;
    public final int $totalCount;

    public SelectAllLabel(int $selectedCount, int $totalCount) {
        this.$selectedCount = $selectedCount;
        this.$totalCount = $totalCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // When the low two bits of the second argument equal 2 and composer.t() returns true,
        // nothing is drawn and composer.w() is called instead.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.w();
        } else {
            int selectedCount = this.$selectedCount;
            int totalCount = this.$totalCount;
            // The cancel label appears only when every item is selected and there is at least one
            // item. For example, 3 of 3 gives 取消全选, while 2 of 3 and 0 of 0 give 全选.
            String label = selectedCount == totalCount && totalCount > 0 ? "取消全选" : "全选";
            androidx.compose.ui.text.K_2 textStyle = ((androidx.compose.material3.l2_2) composer.x(androidx.compose.material3.m2_2.a)).n;
            androidx.compose.material3.f2_2.b(label,
                    androidx.compose.foundation.layout.d0_2.g(androidx.compose.ui.i_2.a_2.p, 12, 6), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}
