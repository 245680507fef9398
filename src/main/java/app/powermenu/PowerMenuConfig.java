/*
 * Abstract holder of public, mutable menu settings with default values, and no methods. The
 * defaults are a black background with white text and 5 for both corner radius and elevation.
 * Items dismiss the menu on click, DROP_DOWN is the animation, dimAmount is 0.6, and there is no
 * anchor, title or show target.
 */
package app.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class PowerMenuConfig {

    public Context context;

    public boolean dismissOnItemClick = true;
    public LifecycleOwner lifecycleOwner = null;
    public View.OnClickListener onMenuItemClickListener = null;
    public MenuAnimation animation = MenuAnimation.DROP_DOWN;
    public View anchorView = null;
    public View bodyView = null;
    public int selectedIndex = -1;
    public float cornerRadius = 5;
    public float elevation = 5;
    public int itemPadding = 0;
    public int itemMargin = 0;
    public int textPadding = 0;
    public Drawable backgroundDrawable = null;
    public int backgroundColor = Color.BLACK;
    public float dimAmount = 0.6f;
    public boolean isDividerEnabled = false;
    public int textColor = Color.WHITE;
    public boolean isShadowEnabled = true;
    public boolean isArrowVisible = false;
    public String title = null;
    public a.m.e_2.a_2 onDismissListener = null;
    public int width = 0;
    public MenuShowTarget showTarget = null;

}
