package com.skydoves.powermenu;

import android.content.Context;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuAnimation;
import app.powermenu.MenuItem;
import app.powermenu.MenuItemAdapter;
import app.powermenu.PowerMenuConfig;

import java.util.ArrayList;
import java.util.List;

/** A pop-up menu of MenuItems, made by its builder b_2. */
public class PowerMenu extends AbstractPowerMenu<MenuItem> {

    public PowerMenu(Context context, b_2 builder, Object unused) {
        super(context, builder);
        MenuItemAdapter adapter = new MenuItemAdapter(listView);
        adapter.items = builder.H;
        adapter.unselectedTextColor = builder.z;
        adapter.unselectedBackgroundColor = builder.A;
        listView.setAdapter(adapter);
        a(builder.y);
    }

    public static class b_2 extends PowerMenuConfig {
        /** The items, in menu order. */
        public final List<MenuItem> H = new ArrayList<>();
        /** The item listener. */
        public ItemSelectListener<MenuItem> y;
        /** The text colour (-2: the adapter's default). */
        public int z = -2;
        /** The menu colour (-2: the adapter's default). */
        public int A = -2;

        public b_2(Context context) {
            this.context = context;
        }

        public b_2 a(ItemSelectListener<MenuItem> listener) {
            this.y = listener;
            return this;
        }

        public b_2 a(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        public PowerMenu a() {
            return new PowerMenu(context, this, null);
        }
    }
}
