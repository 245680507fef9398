/*
 * Generic BaseAdapter over a public item list that uses each position as its id. It can save a
 * chosen position to PowerMenuPrefs under prefKey. getView does no inflating and returns
 * convertView unchanged, so subclasses must build the row first. When the ListView has an item
 * click listener, getView forwards row clicks to it.
 */
package app.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.skydoves.powermenu.IMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter<T> extends BaseAdapter implements IMenuItem<T> {

  public String prefKey;
  public List<T> items = new ArrayList<>();
  public ListView listView;


  public ItemListAdapter(ListView listView) {
    this.listView = listView;
  }

  /**
   * Does nothing unless both PowerMenuPrefs.instance and prefKey are set. apply() writes in the
   * background.
   */
  public void saveSelection(int position) {
    if (PowerMenuPrefs.instance != null && prefKey != null) {
      PowerMenuPrefs.instance.preferences.edit().putInt(prefKey, position).apply();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // A null convertView is returned as null, with no click handler attached.
    if (convertView != null) {
      if (listView != null && listView.getOnItemClickListener() != null) {
        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The header count is added so the reported position matches the ListView's own
            // numbering. With one header, item 2 is reported as position 3, while its id stays 2.
            listView.getOnItemClickListener().onItemClick(listView, v,
                    position + listView.getHeaderViewsCount(), getItemId(position));
          }
        });
      }
    }
    return convertView;
  }
}
