package app.powermenu;

/** MenuItem is an object for representing the data of the item in the PowerMenu. */
public class MenuItem {
  public String title;
  public boolean isSelected = false;
  /**
   * 0 means no icon. MenuItemAdapter then hides the icon view.
   */
  public int iconResId;

  public MenuItem(String title) {
    this.title = title;
  }

}
