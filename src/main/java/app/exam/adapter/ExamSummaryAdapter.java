package app.exam.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.ehliyet.R;

/**
 * Reads the same cursor columns as ExamListAdapter but binds them to the item_sinavstatic summary
 * row. Every column must exist in the cursor.
 */
public class ExamSummaryAdapter extends CursorAdapter {
    public ExamSummaryAdapter(Context context, Cursor c) {
        // Flags 0 register no content observer, so the caller must swap in a new cursor to
        // refresh.
        super(context, c, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is not attached to the parent here, because the list attaches it itself.
        return LayoutInflater.from(context).inflate(R.layout.item_sinavstatic, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Extract properties from cursor
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        String kategori = cursor.getString(cursor.getColumnIndexOrThrow("kategori"));
        String adi = cursor.getString(cursor.getColumnIndexOrThrow("adi"));
        int soruSayisi = cursor.getInt(cursor.getColumnIndexOrThrow("sorusayisi"));
        int dogru = cursor.getInt(cursor.getColumnIndexOrThrow("dogru"));
        int yanlis = cursor.getInt(cursor.getColumnIndexOrThrow("yanlis"));
        int cozuldumu = cursor.getInt(cursor.getColumnIndexOrThrow("cozuldumu"));
        String tarih = cursor.getString(cursor.getColumnIndexOrThrow("tarih"));
        String favorimi = cursor.getString(cursor.getColumnIndexOrThrow("favorimi"));
        ImageView img_favori = (ImageView)view.findViewById(R.id.img_favori);

        TextView sinavadi = (TextView) view.findViewById(R.id.sinavadi);
        TextView sinavbilgileri = (TextView) view.findViewById(R.id.sinavbilgileri);


        TextView idd = (TextView) view.findViewById(R.id.idd);
        TextView kategoris = (TextView) view.findViewById(R.id.kategori);
        TextView sadi= (TextView) view.findViewById(R.id.adi);
        TextView ssoru= (TextView) view.findViewById(R.id.sorusayisi);
        TextView starih= (TextView) view.findViewById(R.id.tarih);
        TextView favori = (TextView) view.findViewById(R.id.favori);
        Typeface tface = Typeface.createFromAsset(context.getAssets(),"fonts/nunitosemibold.ttf");
        sinavadi.setTypeface(tface);
        // Populate fields with extracted properties
        sinavadi.setText(""+tarih+" - "+adi);
        favori.setText(favorimi);
        starih.setText(tarih);

        // favorimi must not be null, since equals is called on it.
        img_favori.setBackgroundResource( favorimi.equals("favori") ?  R.drawable.n_favori : R.drawable.n_nofavori );

        // Shown whatever cozuldumu holds, so 30, 25 and 5 give "30 Soru 25 Doğru 5 Yanlış".
        sinavbilgileri.setText(soruSayisi+" Soru "+dogru+" Doğru "+yanlis+" Yanlış");


        // Summary rows never show the favourite icon, since it is hidden on every bind.
        img_favori.setVisibility(View.GONE);
    }
}
