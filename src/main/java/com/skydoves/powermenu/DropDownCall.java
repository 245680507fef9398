/*
 * Carries, unchanged, the arguments of one drop-down request: the menu to show, the anchor view
 * and the x and y offsets.
 */
package com.skydoves.powermenu;

import android.view.View;

/**
 * The drop-down call that AbstractPowerMenu.showAsDropDown(View, int, int) hands to PopupShowTask:
 * the menu, its anchor and the x and y offsets.
 */
public final class DropDownCall {
    public final AbstractPowerMenu menu;
    public final View anchor;
    public final int xOff;
    public final int yOff;

    public DropDownCall(AbstractPowerMenu menu, View anchor, int xOff, int yOff) {
        this.menu = menu;
        this.anchor = anchor;
        this.xOff = xOff;
        this.yOff = yOff;
    }
}
