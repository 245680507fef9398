/*
 * Draws MenuItem rows in the item_power_menu layout and tracks which row is selected. getView
 * inflates a row only when no recycled view is given, then sets text, size, gravity, icon
 * visibility and colours, and passes the row to the base class for click forwarding. Drawing a
 * selected row calls saveSelection, which saves the position and, under single selection, resets
 * the isSelected flags and refreshes the list. Colour fields use -2 to mean "use the built-in
 * default".
 */
package app.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skydoves.powermenu.IPowerMenuAdapter;
import com.syratix.ehliyet.R;

public class MenuItemAdapter extends ItemListAdapter<MenuItem> implements IPowerMenuAdapter {
    /**
     * Defaults when left at -2: selected background is the white colour resource, selected text is
     * colorPrimary, unselected background is Color.WHITE and unselected text is the black colour
     * resource.
     */
    public int unselectedTextColor = -2;
    public int unselectedBackgroundColor = -2;
    public int selectedTextColor = -2;
    public int selectedBackgroundColor = -2;
    /**
     * Passed to TextView.setTextSize(float), which reads the value in sp.
     */
    public int textSize = 12;
    public int gravity = Gravity.START;
    public Typeface typeface = null;
    public boolean isSingleSelection = true;


    public MenuItemAdapter(ListView listView) {
        super(listView);
    }

    /**
     * With three items and position 1, the flags become false, true, false. A position outside the
     * list leaves every flag false without throwing, because the loop is bounded by the list size.
     */
    @Override
    public void saveSelection(int position) {
        super.saveSelection(position);
        if (isSingleSelection) {
            for (int i = 0; i < items.size(); i++) {
                MenuItem menuItem = (MenuItem) getItem(i);
                menuItem.isSelected = false;
                if (i == position) {
                    menuItem.isSelected = true;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Recycled rows are reused, so each call resets text, icon visibility and both colours.
        // The typeface is set only when non-null, so a recycled row otherwise keeps its previous
        // typeface.
        if (convertView == null) { LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_power_menu, parent, false);
        }
        MenuItem menuItem = items.get(position);
        View menuLayout = convertView.findViewById(R.id.item_power_menu_layout);
        TextView title = convertView.findViewById(R.id.item_power_menu_title);
        ImageView icon = convertView.findViewById(R.id.item_power_menu_icon);
        title.setText(menuItem.title);
        title.setTextSize(textSize);
        title.setGravity(gravity);
        if (typeface != null) {
            title.setTypeface(typeface);
        }
        // An iconResId of 0, the int default, means the item has no icon, and the icon view is
        // hidden.
        if (menuItem.iconResId != 0) {
            icon.setImageResource(menuItem.iconResId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (menuItem.isSelected) {
            // Drawing a selected row saves its position again. Under single selection this also
            // triggers notifyDataSetChanged.
            saveSelection(position);
            menuLayout.setBackgroundColor(selectedBackgroundColor == -2
                    ? ContextCompat.getColor(context, R.color.white) : selectedBackgroundColor);
            if (selectedTextColor != -2) {
                title.setTextColor(selectedTextColor);
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } else {
            menuLayout.setBackgroundColor(
                    unselectedBackgroundColor == -2 ? Color.WHITE : unselectedBackgroundColor);
            if (unselectedTextColor != -2) {
                title.setTextColor(unselectedTextColor);
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }
        // The base class adds click forwarding to the ListView's listener and returns this same
        // row.
        return super.getView(position, convertView, parent);
    }
}
