/*
 * Composable content lambda that renders one of three TextActionFieldsKt widgets, choosing by
 * kind, with the same captured action, onValueChange, text and modifier. All three receive flags
 * with bit 0 set through u_2.p in place of the changed value that j is given.
 */
package com.jl.music.library.ui;

public final class StatefulContent implements H4.p {

    /**
     * 0 draws TextActionBar, 1 draws TextActionRow, and every other value draws TextActionField.
     */
    public final int kind;
    public final H4.a_2 action;
    public final H4.l_2 onValueChange;
    public final String text;
    public final androidx.compose.ui.i_2 modifier;
    public final int flags;

    /**
     * Builds with kind fixed at 2, so j always takes the default branch and draws TextActionField.
     */
    public StatefulContent(H4.a_2 action, H4.l_2 onValueChange, String text, androidx.compose.ui.i_2 modifier, int flags) {
        this.kind = 2;
        this.action = action;
        this.onValueChange = onValueChange;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object j(Object composerObj, Object changedObj) {
        // Each branch passes arguments in the order changed, action, onValueChange, composer,
        // modifier, text; keep that order if a branch is added.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Example: flags 2 is passed to u_2.p as 3, and flags 3 stays 3.
                    int changed = androidx.compose.runtime.u_2.p(flags | 1);
                    H4.l_2 onValueChange = this.onValueChange;
                    androidx.compose.ui.i_2 modifier = this.modifier;
                    String text = this.text;
                    TextActionFieldsKt.TextActionBar(changed, action, onValueChange, composer, modifier, text);
                    return w4.s_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = androidx.compose.runtime.u_2.p(flags | 1);
                    H4.l_2 onValueChange = this.onValueChange;
                    androidx.compose.ui.i_2 modifier = this.modifier;
                    String text = this.text;
                    TextActionFieldsKt.TextActionRow(changed, action, onValueChange, composer, modifier, text);
                    return w4.s_2.a;
                }
            default:
                {
                    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = androidx.compose.runtime.u_2.p(flags | 1);
                    String text = this.text;
                    androidx.compose.ui.i_2 modifier = this.modifier;
                    TextActionFieldsKt.TextActionField(changed, action, onValueChange, composer, modifier, text);
                    return w4.s_2.a;
                }
        }
    }

    /**
     * Takes kind explicitly and lists text first, whereas the other constructor starts with
     * action; both store the same six fields.
     */
    public StatefulContent(String text, H4.a_2 action, H4.l_2 onValueChange, androidx.compose.ui.i_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
    }
}
