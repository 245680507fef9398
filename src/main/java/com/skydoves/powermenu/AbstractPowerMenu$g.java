package com.skydoves.powermenu;

import android.view.View;

/**
 * The drop-down call that AbstractPowerMenu.a(View, int, int) hands to PopupShowTask: the menu, its
 * anchor and the x and y offsets.
 */
public final class AbstractPowerMenu$g implements f.b.a.a_2 {
    public final AbstractPowerMenu this$0;
    public final View val$a;
    public final int val$b;
    public final int val$c;

    public AbstractPowerMenu$g(AbstractPowerMenu menu, View anchor, int xOff, int yOff) {
        this.this$0 = menu;
        this.val$a = anchor;
        this.val$b = xOff;
        this.val$c = yOff;
    }
}
