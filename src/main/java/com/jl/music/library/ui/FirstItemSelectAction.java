/*
 * Reads the list held by stateList and calls action.j with two values: the result of
 * kotlin.collections.w_2.O on that list, and the list itself. The selector picks one of four
 * branches, and they differ only in whether an empty list is checked first.
 */
package com.jl.music.library.ui;

import java.util.List;

public final class FirstItemSelectAction implements H4.a_2 {
    public final int selector;
    public final H4.p action;
    public final androidx.compose.runtime.h0_2 stateList;

    public FirstItemSelectAction(H4.p action, androidx.compose.runtime.h0_2 stateList, int selector) {
        this.selector = selector;
        this.action = action;
        this.stateList = stateList;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0:
            {
                // With selector 0, an empty list skips the call entirely, so action never runs for
                // []. The list is read from stateList each time it is used.
                if (!((List) stateList.getValue()).isEmpty()) {
                    Object first = kotlin.collections.w_2.O((List) stateList.getValue());
                    List list = (List) stateList.getValue();
                    action.j(first, list);
                }
                return w4.s_2.a;
            }
            case 1:
            {
                // Selector 1, selector 2 and any other value call w_2.O with no empty check, so
                // for these selectors an empty list goes straight to w_2.O.
                Object first = kotlin.collections.w_2.O((List) stateList.getValue());
                List list = (List) stateList.getValue();
                action.j(first, list);
                return w4.s_2.a;
            }
            case 2:
            {
                Object first = kotlin.collections.w_2.O((List) stateList.getValue());
                List list = (List) stateList.getValue();
                action.j(first, list);
                return w4.s_2.a;
            }
            default:
            {
                Object first = kotlin.collections.w_2.O((List) stateList.getValue());
                List list = (List) stateList.getValue();
                action.j(first, list);
                return w4.s_2.a;
            }
        }
    }
}
