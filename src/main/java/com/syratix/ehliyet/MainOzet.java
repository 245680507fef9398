/*
 * Shows the HTML summary stored for one topic, with ads around it. initViews reads the topic id
 * from the launching intent, and onCreate then queries the ozetler table for the row whose altno
 * equals that id and renders its ozet column as HTML. After that, it requests an interstitial that
 * shows itself as soon as it loads, and a banner through AdHelper. The database is opened during
 * onCreate and closed in onDestroy.
 */
package com.syratix.ehliyet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MainOzet extends AppCompatActivity
{

    /**
     * altno value taken from the "str_idd" intent extra; it is the only bound argument of the
     * summary query.
     */
    public String topicId;
    public InterstitialAd interstitialAd;

    public SQLiteDatabase database;
    public HtmlTextView notesView;

    /**
     * Builds an interstitial for the given unit id and requests an ad. The onAdLoaded() callback
     * calls show() only when isLoaded() reports true; otherwise it logs.
     */
    public void loadInterstitialAd(String adUnitId, Context context) {
        // The completion callback is empty, and the ad request below is issued right away without
        // waiting for it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd is called; whenever loading completes, onAdLoaded
        // shows the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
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
        initViews();
        notesView=findViewById(R.id.htmldersnotlari);
        // initViews opened the database already; that handle is closed before this one replaces it.
        database.close();
        database=this.openOrCreateDatabase("db.db",MODE_PRIVATE,null);
        // altno is bound as a parameter, and only the first matching row is read, so the screen
        // needs at least one ozetler row for the topic.
        Cursor cursor=database.rawQuery("SELECT ID as _id,id,altno, ozet FROM ozetler WHERE altno=?",new String[]{topicId});
        cursor.moveToFirst();
        String notlarim=cursor.getString(cursor.getColumnIndex("ozet"));
        cursor.close();
        notesView.setHtml(notlarim);

                // The interstitial unit id comes from the gecis string resource.
                loadInterstitialAd(this.getString(R.string.gecis), this.getApplicationContext());

        AdHelper adHelper=new AdHelper();
        AdView mAdView = findViewById(R.id.adView);
        adHelper.showBannerAd(getApplicationContext(),mAdView);
    }

    /**
     * Reads the launch extras and opens the database. Of the three extras, only topicId is kept in
     * a field and used afterwards.
     */
    public void initViews() {
         String lessonName = getIntent().getStringExtra("str_adi");
         topicId = getIntent().getStringExtra("str_idd");
         String categoryId = getIntent().getStringExtra("str_alanid");
        notesView=findViewById(R.id.htmldersnotlari);
        database= this.openOrCreateDatabase("db.db", MODE_PRIVATE,null);
    }
}
