/*
 * Binds each row of a database cursor to an inflated list row that shows an exam's date and name,
 * a favourite icon and a status line. CursorAdapter calls newView to create a row view, and calls
 * bindView each time a row is filled from the cursor's current position. Every listed column must
 * exist in the cursor, or getColumnIndexOrThrow throws.
 */
package app.exam.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.ehliyet.R;

public class ExamListAdapter extends CursorAdapter {
    public ExamListAdapter(Context context, Cursor c) {
        // Flags 0 means no auto-requery and no content observer, so changed data only shows after
        // the caller swaps in a new cursor.
        super(context, c, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false keeps the inflated row detached so the list can add it, while the parent
        // still resolves its layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_sinavlist, parent, false);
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
        // The font is loaded from assets again on every bind, not cached.
        Typeface tface = Typeface.createFromAsset(context.getAssets(),"fonts/nunitosemibold.ttf");
        sinavadi.setTypeface(tface);
        // Populate fields with extracted properties
        sinavadi.setText(""+tarih+" - "+adi);
        favori.setText(favorimi);
        starih.setText(tarih);

        // Only the exact string "favori" selects the filled icon; any other value gives the empty
        // one, and a null column value throws here.
        img_favori.setBackgroundResource( favorimi.equals("favori") ?  R.drawable.n_favori : R.drawable.n_nofavori );

        idd.setText(id+"");
        sadi.setText(adi);
        ssoru.setText(soruSayisi+"");
        int maincolor = 0;
        // Zero marks an unsolved exam, which shows the question count in grey; any other value
        // shows gold scores, for example 18 correct and 2 wrong gives "Çözüldü 18 D / 2 Y".
        if(cozuldumu==0){
           sinavbilgileri.setText(""+soruSayisi+" - Soru Henüz Çözülmedi");
            maincolor = Color.parseColor("#CDCDCD");
        }else{
           sinavbilgileri.setText("Çözüldü "+dogru+" D / "+yanlis+" Y");
            maincolor = Color.parseColor("#E8BE42");
        }
        // Title and status share one colour, so a whole row reads as solved or unsolved.
        sinavbilgileri.setTextColor(maincolor);
        sinavadi.setTextColor(maincolor);

    }
}
