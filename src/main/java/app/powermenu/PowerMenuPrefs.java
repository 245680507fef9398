package app.powermenu;

import android.content.Context;
import android.content.SharedPreferences;

/** PowerMenuPrefs keeps the preferences in which the selected item of a menu is stored. */
public class PowerMenuPrefs {

  /**
   * While instance is null, ItemListAdapter saves no selection.
   */
  public static PowerMenuPrefs instance;
  public SharedPreferences preferences;
  public PowerMenuPrefs(Context context) {
      preferences = context.getSharedPreferences("com.skydoves.powermenu", Context.MODE_PRIVATE);
  }

}
