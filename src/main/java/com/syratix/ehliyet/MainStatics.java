/*
 * Shows answer statistics over the sinavlist table: a list of solved rows, the summed correct and
 * wrong answers, a success percentage, and two bars whose widths follow the shares. onCreate opens
 * the database and binds the views, fills the list through refreshList with the solved-only query,
 * then calls computeStatistics. computeStatistics reads every row and writes the texts and bar
 * widths. A reset dialog, reached from the summary text, zeroes the stored results and restarts
 * the activity so the figures are computed again from zero.
 */
package com.syratix.ehliyet;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.ExamSummaryAdapter;

public class MainStatics extends AppCompatActivity {

    public TextView summaryText, correctText, wrongText;
    public LinearLayout correctBar, wrongBar;
    public SQLiteDatabase database;
    public ListView listView;
    public String query;
    public ExamSummaryAdapter adapter;
    public Typeface typeface;

    /**
     * Running totals summed by computeStatistics. It adds to them without clearing them first, so
     * the totals are right only for one call per activity instance, which is what onCreate makes.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int totalAnswered;
    public int successPercent;




    /**
     * Dialog that zeroes dogru, yanlis and cozuldumu for kategori 1 to 3. It then finishes and
     * restarts this activity with the same intent, so the list and totals are rebuilt.
     */
    public void showResetPopup(String text){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist, null);
        final TextView contentTextView = view.findViewById(R.id.aciklama);
        final Button okButton = view.findViewById(R.id.ok);

        contentTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);

        contentTextView.setText(text);
        contentTextView.setBackgroundResource(R.drawable.shapetexthelp);
        okButton.setText("Sıfırla");

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.P.mView = view;
        dialogBuilder.P.mViewLayoutResId = 0;
        dialogBuilder.P.mViewSpacingSpecified = false;
        dialogBuilder.P.mCancelable = true;
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        final View decorView = dialog.getWindow().getDecorView();
        decorView.setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(8);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                try {

                    database.execSQL("UPDATE sinavlist SET dogru=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");
                    database.execSQL("UPDATE sinavlist SET yanlis=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");
                    database.execSQL("UPDATE sinavlist SET cozuldumu=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");
                    // finish followed by startActivity(getIntent()) replaces the screen with a
                    // fresh instance whose counters start at 0 again.
                    try{
                        finish();
                        startActivity(getIntent());
                    }catch (Exception e){

                        Toast.makeText(MainStatics.this,"Veriler Sıfırlandı Lütfen Bu Ekrandan Çıkıp Tekrar Giriniz..." , Toast.LENGTH_SHORT).show();

                    }

                }catch (Exception e){

                    Toast.makeText(MainStatics.this,"Sıfırlama İşlemi Sıfırlanmıyor Lütfen Telefonunuzun Uygulama Ayarlarından Verileri Temizleyiniz." , Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    /**
     * Returns the pixel width of the whole display from the system resources, not the width of
     * this activity's window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Walks the same cursor twice, once summing dogru and once summing yanlis, over all rows
     * whatever their cozuldumu. An empty table leaves both sums at 0 and takes the else branch.
     */
    public void computeStatistics(){
        query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                int ui_dogru = cursor.getInt(cursor.getColumnIndex("dogru"));
                correctCount = correctCount + ui_dogru;
                cursor.moveToNext();
            }
        }
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                int ui_yanlis = cursor.getInt(cursor.getColumnIndex("yanlis"));
                wrongCount = wrongCount + ui_yanlis;
                cursor.moveToNext();
            }
        }
        cursor.close();
        totalAnswered = correctCount + wrongCount;
        // Only with no answers at all does this take the else branch. That also keeps the
        // divisions below away from a zero total.
        if (totalAnswered != 0){

        // Integer division truncates. For example, 30 correct and 10 wrong give 3000 / 40 = 75,
        // which is above 70 and reads Başarılıdır, while exactly 70 reads Başarısızdır.
        successPercent = correctCount*100 / totalAnswered;
        String isSucceeded = "";

        if(successPercent > 70){
            isSucceeded = "Başarılıdır";
        } else{
            isSucceeded = "Başarısızdır.";
        }

        summaryText.setText("Cevap Verdiğiniz Toplam: "+totalAnswered+" Soruda Genel Başarı Oranınız: %"+successPercent+" 'dir. Genel Durumunuz : "+isSucceeded+" \n" +
                "(İstatisliklerinizi Sıfırlamak İçin Buraya Tıklayınız.)");
        correctText.setText("Doğru : "+correctCount+" Soru");
        wrongText.setText("Yanlış : "+wrongCount+" Soru");

        int correctPercent = (100 * correctCount) / totalAnswered;
        int wrongPercent = (100 * wrongCount) / totalAnswered;

        // The width is divided by 100 before the multiply, so it rounds down first. A 1080-pixel
        // display gives 10 per point, so a 75 percent bar is 750 pixels wide.
        int correctWidth = (getScreenWidth()/100) *correctPercent;
        int wrongWidth = (getScreenWidth()/100) * wrongPercent;

        correctBar.getLayoutParams().width = correctWidth;

        wrongBar.getLayoutParams().width = wrongWidth;

        // The reset popup can be reached only from this branch, when there are answers to show.
        summaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showResetPopup("Veriler Sıfırlanacak Emin Misin? Sıfırlama İşlemi İçin Alttaki Butona Tıklayınız , Vazgeçmek İçin Ekranın Boş Bir Yerine Tıklayabilirsiniz.");

            }
        });
    }else{
        summaryText.setText("Henüz Soru Çözmemiş Görünüyorsunuz Bu Durumda Başarı Durumunuzu Hesaplayamayız.");

        int correctWidth = (getScreenWidth()/100) *0;
        int wrongWidth = (getScreenWidth()/100) *0;

        correctBar.getLayoutParams().width = correctWidth;
        wrongBar.getLayoutParams().width = wrongWidth;

        correctText.setText("Doğru : "+correctCount+"");
        wrongText.setText("Yanlış : "+wrongCount+"");
        // GONE removes both bars from the layout, so the zero widths above leave no empty space.
        correctBar.setVisibility(View.GONE);
        wrongBar.setVisibility(View.GONE);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_statics);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must run before refreshList and computeStatistics, because both query database.
        openDatabase();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");
        listView = findViewById(R.id.sinavlist);
        summaryText = findViewById(R.id.cozulensoru);
        correctText = findViewById(R.id.dogrusoru);
        wrongText = findViewById(R.id.yanlissoru);
        LinearLayout containerBar = findViewById(R.id.lycozulen);
        correctBar = findViewById(R.id.lydogru);
        wrongBar = findViewById(R.id.lyyanlis);


         summaryText.setTypeface(typeface);
         correctText.setTypeface(typeface);
         wrongText.setTypeface(typeface);

        // The list shows only rows with cozuldumu=1, while computeStatistics sums over all rows
        // with its own query.
        query = "SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist WHERE cozuldumu=1";
        refreshList();
        computeStatistics();
        // ADS
        AdHelper adHelper = new AdHelper();
        // Asks AdHelper for an interstitial ad, passing the gecis string resource and the
        // application context.
        adHelper.showInterstitialAd(getString(R.string.gecis),getApplicationContext(),null);
    }

    public void openDatabase(){
        database = openOrCreateDatabase("db.db",MODE_PRIVATE,null);

    }

    @Override
    public void onDestroy() {
        // The list's cursor and the database are released with the screen.
        adapter.changeCursor(null);
        database.close();
        super.onDestroy();
    }

    /**
     * Builds a new adapter on a fresh cursor for query on each call. onDestroy closes the cursor
     * held by the latest adapter.
     */
    public void refreshList(){
            adapter = new ExamSummaryAdapter(getApplicationContext(),database.rawQuery(query,null));
            listView.setAdapter(adapter);
    }

}
