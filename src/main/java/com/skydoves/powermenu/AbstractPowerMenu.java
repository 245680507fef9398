/*
 * Shows a list of items in a focusable pop-up window at an anchor, with a second full-screen
 * window behind it tinted black by the configured dim amount. The constructor builds both windows
 * from the config and ties them so that closing the menu also closes the background. Showing is
 * deferred: showAsDropDown posts a PopupShowTask carrying a DropDownCall to the anchor's queue.
 * Row clicks go to one replaceable listener with a header-adjusted index.
 */
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuShowTarget;
import app.powermenu.PopupShowTask;
import app.powermenu.PowerMenuConfig;
import app.powermenu.PowerMenuPrefs;

/**
 * A pop-up menu: a list of items in a window shown as a drop-down at an anchor, over a background
 * window that dims the screen. A row click hands its index and item to the listener.
 */
public abstract class AbstractPowerMenu<T> {
    /** The background window. */
    public final PopupWindow backgroundWindow;
    /** The menu window. */
    public final PopupWindow menuWindow;
    /** Whether the background window shows with the menu. */
    public boolean showBackground = true;
    /**
     * Protected so subclasses can set its adapter after this constructor has built it.
     */
    protected final ListView listView;
    private final PowerMenuConfig config;
    /**
     * May stay null; clicks are then ignored.
     */
    private ItemSelectListener<T> listener;

    protected AbstractPowerMenu(Context context, PowerMenuConfig config) {
        this.config = config;
        // Only the first menu created fills the shared instance, so only its context is used for
        // it.
        if (PowerMenuPrefs.instance == null) {
            PowerMenuPrefs.instance = new PowerMenuPrefs(context);
        }
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // getItemAtPosition counts headers but the listener's index does not: with one
                    // header view, a click at position 3 reports index 2 and the item at list
                    // position 3.
                    listener.onItemSelected(position - listView.getHeaderViewsCount(),
                            (T) listView.getItemAtPosition(position));
                }
            }
        });
        // A config width of 0 means the default of 200 density-independent pixels; at density 2.0
        // that is 400 px.
        int width = config.width != 0 ? config.width
                : (int) (200 * context.getResources().getDisplayMetrics().density);
        // The height wraps the list, and the last argument makes the menu window focusable.
        menuWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View background = new View(context);
        // dimAmount is scaled to an alpha from 0 to 255 and the cast truncates: 0.5 gives 127, so
        // the background is half-transparent black.
        background.setBackgroundColor(Color.argb((int) (config.dimAmount * 255), 0, 0, 0));
        // The three-argument constructor leaves the background window unfocusable, covering the
        // whole screen.
        backgroundWindow = new PopupWindow(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any route that closes the menu, not only dismiss(), closes the background too.
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundWindow.dismiss();
            }
        });
    }

    /** The view that PopupShowTask hands to applyElevation(View) before showing, or null for none. */
    public MenuShowTarget getShowTarget() {
        return config.showTarget;
    }

    /** The inner view: the list of items. */
    public View getMenuListView() {
        return listView;
    }

    /** Lifts the given view of the menu by the configured elevation. */
    public void applyElevation(View view) {
        view.setElevation(config.elevation);
    }

    /** Whether the menu shows. */
    public boolean isShowing() {
        return menuWindow.isShowing();
    }

    /** Dismisses the menu and its background. */
    public void dismiss() {
        // The menu's listener already closes the background when the menu was showing; the second
        // call covers a background left up while the menu is not.
        menuWindow.dismiss();
        backgroundWindow.dismiss();
    }

    /** Shows the menu as a drop-down at the anchor, moved by the given offsets. */
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // Posting waits until the anchor's message queue runs the task, so showAsDropDown returns
        // before anything is on screen.
        anchor.post(new PopupShowTask(this, anchor, new DropDownCall(this, anchor, xOff, yOff)));
    }

    /**
     * Replaces any earlier listener; null stops click reports.
     */
    public void setOnMenuItemClickListener(ItemSelectListener<T> listener) {
        this.listener = listener;
    }
}
