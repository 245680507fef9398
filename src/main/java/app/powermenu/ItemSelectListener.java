/*
 * Callback that receives a chosen item's index and the item itself.
 */
package app.powermenu;

public interface ItemSelectListener<T> {

  void onItemSelected(int index, T item);
}
