/*
 * CursorAdapter that shows topic rows using the item_konulist layout. newView only inflates the
 * row. bindView reads the "konuadi", "id" and "alan" columns and writes them into three TextViews
 * with a font from the app's assets.
 */
package app.exam.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.syratix.ehliyet.R;

public class TopicCursorAdapter extends CursorAdapter {

    public TopicCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return LayoutInflater.from(context).inflate(R.layout.item_konulist, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any of these
        // three columns.
        String konuadi = cursor.getString(cursor.getColumnIndexOrThrow("konuadi"));
        int idd = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        int alan = cursor.getInt(cursor.getColumnIndexOrThrow("alan"));

        TextView tiidd = view.findViewById(R.id.idd);
        TextView tialan = view.findViewById(R.id.alanid);
        TextView tiktext = view.findViewById(R.id.konuadi);

        // The font file is loaded from assets again on every bind.
        Typeface myTf = Typeface.createFromAsset(context.getAssets(), "fonts/nunitosemibold.ttf");
        tiktext.setTypeface(myTf);

        // Appending "" makes the int a String. setText(int) would instead look the number up as a
        // string resource id.
        tialan.setText(alan + "");
        tiidd.setText(idd + "");
        // A null konuadi is shown as the text "null", because string concatenation turns null into
        // "null".
        tiktext.setText(konuadi + "");
    }
}
