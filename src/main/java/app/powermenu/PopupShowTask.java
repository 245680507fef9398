package app.powermenu;

import android.view.Gravity;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.AbstractPowerMenu$g;

/** PopupShowTask presents the PowerMenu. */
public class PopupShowTask implements Runnable {
  public final AbstractPowerMenu menu;
  public final View anchor;
  public final f.b.a.a_2 dropDownHelper;

  public PopupShowTask(AbstractPowerMenu menu, View anchor, f.b.a.a_2 dropDownHelper) {
      this.menu = menu;
      this.anchor = anchor;
      this.dropDownHelper = dropDownHelper;
  }

  @Override
  public void run() {
      // When o_2 is set, f is shown centred on the anchor with zero offsets before the drop-down
      // below.
      if (menu.o_2) {
          menu.f.showAtLocation(anchor, Gravity.CENTER, 0, 0);
      }

      // A null target skips this step. Otherwise the view chosen by the target goes to a() before
      // the drop-down is shown.
      if (menu.c() != null) {
          View attachToView;
          if (menu.c().equals(MenuShowTarget.BODY)) {
              attachToView = menu.g.getContentView();
              menu.a(attachToView);
          } else if (menu.c().equals(MenuShowTarget.INNER)) {
              attachToView = menu.e();
              menu.a(attachToView);
          }
      }

      // shows the menu as a drop-down with the anchor and offsets captured by the menu
      AbstractPowerMenu$g dropDown = (AbstractPowerMenu$g) dropDownHelper;
      // Reached only after the cast succeeds, so dropDownHelper must be an AbstractPowerMenu$g.
      dropDown.this$0.g.showAsDropDown(dropDown.val$a, dropDown.val$b, dropDown.val$c);
  }
}
