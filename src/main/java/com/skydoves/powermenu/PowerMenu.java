/*
 * Binds a list of MenuItems to the inherited ListView through a MenuItemAdapter, taking items,
 * colours and the click listener from a Builder that also serves as the menu's config. The base
 * constructor runs first, so the list view exists before the adapter is attached.
 */
package com.skydoves.powermenu;

import android.content.Context;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuAnimation;
import app.powermenu.MenuItem;
import app.powermenu.MenuItemAdapter;
import app.powermenu.PowerMenuConfig;

import java.util.ArrayList;
import java.util.List;

/** A pop-up menu of MenuItems, made by its Builder. */
public class PowerMenu extends AbstractPowerMenu<MenuItem> {

    /**
     * The third parameter is never read. The builder is passed to the base class as the
     * PowerMenuConfig it extends.
     */
    public PowerMenu(Context context, Builder builder, Object unused) {
        super(context, builder);
        MenuItemAdapter adapter = new MenuItemAdapter(listView);
        // The adapter receives the builder's own list, not a copy, so menus built from one builder
        // share it.
        adapter.items = builder.menuItems;
        adapter.unselectedTextColor = builder.menuTextColor;
        adapter.unselectedBackgroundColor = builder.menuColor;
        listView.setAdapter(adapter);
        // The builder's listener may be null, in which case clicks are ignored.
        setOnMenuItemClickListener(builder.itemSelectListener);
    }

    /**
     * Extending PowerMenuConfig lets the inherited context, animation, width, dim amount and
     * elevation fields be set here and read by AbstractPowerMenu.
     */
    public static class Builder extends PowerMenuConfig {
        /** The items, in menu order. */
        public final List<MenuItem> menuItems = new ArrayList<>();
        /** The item listener. */
        public ItemSelectListener<MenuItem> itemSelectListener;
        /** The text colour (-2: the adapter's default). */
        public int menuTextColor = -2;
        /** The menu colour (-2: the adapter's default). */
        public int menuColor = -2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnMenuItemClickListener(ItemSelectListener<MenuItem> listener) {
            this.itemSelectListener = listener;
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * Each call makes a new menu; all of them share this builder's item list.
         */
        public PowerMenu build() {
            return new PowerMenu(context, this, null);
        }
    }
}
