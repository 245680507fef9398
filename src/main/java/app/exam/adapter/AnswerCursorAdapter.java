package app.exam.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.syratix.ehliyet.R;

/**
 * Shows each question as "Soru <id>", coloured by whether the given answer matches the correct
 * one.
 */
public class AnswerCursorAdapter extends CursorAdapter {

    public AnswerCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return LayoutInflater.from(context).inflate(R.layout.item_istatislik, parent, false);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The cursor must have the dogrucevap, anlikcevap and id columns; otherwise
        // getColumnIndexOrThrow throws IllegalArgumentException. The given answer must be non-null
        // for the checks below.
        String dogrucevap = cursor.getString(cursor.getColumnIndexOrThrow("dogrucevap"));
        String anlikcevap = cursor.getString(cursor.getColumnIndexOrThrow("anlikcevap"));
        int soruid = cursor.getInt(cursor.getColumnIndexOrThrow("id"));

        TextView idigi = view.findViewById(R.id.sorunumarasi);
        idigi.setText("Soru " + soruid);

        // The font is loaded from assets again on every bind.
        Typeface myTf = Typeface.createFromAsset(context.getAssets(), "fonts/nunitosemibold.ttf");

        // The given answer must equal the correct one ("B)"); the blank marker "BOŞ" never does.
        if (anlikcevap.equals(dogrucevap)) {
            idigi.setBackgroundResource(R.drawable.soruarkaplandogru);
            idigi.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (anlikcevap.contains("BOŞ")) {
            idigi.setBackgroundResource(R.drawable.soruarkaplan);
            idigi.setTextColor(Color.parseColor("#E8BE42"));
        } else {
            idigi.setBackgroundResource(R.drawable.soruarkaplanyanlis);
            idigi.setTextColor(Color.parseColor("#FFFFFF"));
        }

        idigi.setTypeface(myTf);

    }

}
