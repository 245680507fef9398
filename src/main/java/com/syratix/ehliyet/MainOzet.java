package com.syratix.ehliyet;

import a.b.k.v;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;

import b.d.b.b.a.d_2;
import b.d.b.b.a.h_2;
import b.d.b.b.a.q.c_2;

import com.google.android.gms.ads.AdView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MainOzet extends AppCompatActivity
{

    public String topicId;
    public h_2 interstitialAd;

    public SQLiteDatabase database;
    public HtmlTextView notesView;

    /**
     * Builds an interstitial for the given unit id and requests an ad. The d() callback calls c()
     * only when a() reports true; otherwise it logs.
     */
    public void loadInterstitialAd(String adUnitId, Context context) {
        v.a(context, new c_2() {
            @Override
            public void a(b.d.b.b.a.q.b_2 status) {
            }
        });

        interstitialAd = new h_2(context);
        interstitialAd.a(adUnitId);
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new b.d.b.b.a.b_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void c() {
            }

            @Override
            public void e() {
            }

            @Override
            public void d() {
                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void l() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        ExitHandler.onExit();
    }

    @Override
    public void onDestroy() {
        // The database is released with the screen.
        database.close();
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ozet);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come first, because it sets topicId from the "str_idd" extra. A null topicId would
        // make the bound query argument throw.
        initViews();
        notesView=findViewById(R.id.htmldersnotlari);
        // initViews opened the database already; that handle is closed before this one replaces it.
        database.close();
        database=this.openOrCreateDatabase("db.db",MODE_PRIVATE,null);
        // Expects at least one ozetler row whose altno equals topicId. The first row's ozet is
        // rendered as HTML.
        Cursor cursor=database.rawQuery("SELECT ID as _id,id,altno, ozet FROM ozetler WHERE altno=?",new String[]{topicId});
        cursor.moveToFirst();
        String notlarim=cursor.getString(cursor.getColumnIndex("ozet"));
        cursor.close();
        notesView.setHtml(notlarim);

                loadInterstitialAd(this.getString(R.string.gecis), this.getApplicationContext());

        AdHelper adHelper=new AdHelper();
        AdView mAdView = findViewById(R.id.adView);
        adHelper.showBannerAd(getApplicationContext(),mAdView);
    }

    /**
     * Reads the lesson name, topic id and category id that the launching screen passed as extras.
     */
    public void initViews() {
         String lessonName = getIntent().getStringExtra("str_adi");
         topicId = getIntent().getStringExtra("str_idd");
         String categoryId = getIntent().getStringExtra("str_alanid");
        notesView=findViewById(R.id.htmldersnotlari);
        database= this.openOrCreateDatabase("db.db", MODE_PRIVATE,null);
    }
}
