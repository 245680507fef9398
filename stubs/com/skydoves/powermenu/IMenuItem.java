// Stand-in for PowerMenu's list-adapter type (IMenuItem) that ItemListAdapter implements.
package com.skydoves.powermenu;

public interface IMenuItem<T> {
}
