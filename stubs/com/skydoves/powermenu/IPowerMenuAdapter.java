// Stand-in for PowerMenu's menu-adapter type (IPowerMenuAdapter) that MenuItemAdapter implements.
package com.skydoves.powermenu;

public interface IPowerMenuAdapter {
}
