package app.powermenu;

import android.view.Gravity;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.DropDownCall;

/** PopupShowTask presents the PowerMenu. */
public class PopupShowTask implements Runnable {
  public final AbstractPowerMenu menu;
  public final View anchor;
  public final DropDownCall dropDownHelper;

  public PopupShowTask(AbstractPowerMenu menu, View anchor, DropDownCall dropDownHelper) {
      this.menu = menu;
      this.anchor = anchor;
      this.dropDownHelper = dropDownHelper;
  }

  @Override
  public void run() {
      // When showBackground is set, the background window is shown centred on the anchor with
      // zero offsets before the drop-down below.
      if (menu.showBackground) {
          menu.backgroundWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
      }

      // A null target skips this step. Otherwise the view chosen by the target goes to
      // applyElevation() before the drop-down is shown.
      if (menu.getShowTarget() != null) {
          View attachToView;
          if (menu.getShowTarget().equals(MenuShowTarget.BODY)) {
              attachToView = menu.menuWindow.getContentView();
              menu.applyElevation(attachToView);
          } else if (menu.getShowTarget().equals(MenuShowTarget.INNER)) {
              attachToView = menu.getMenuListView();
              menu.applyElevation(attachToView);
          }
      }

      // shows the menu as a drop-down with the anchor and offsets captured by the menu
      dropDownHelper.menu.menuWindow.showAsDropDown(dropDownHelper.anchor, dropDownHelper.xOff, dropDownHelper.yOff);
  }
}
