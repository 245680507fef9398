/*
 * Shows a series of images with their descriptions from a local SQLite database, one at a time,
 * with next and previous buttons, a banner ad and interstitial ads. onCreate opens the database
 * and reads the class to browse from the first row of secilenler. It then reads that class's image
 * count from resimsayilari, wires both buttons and draws the first image. Each click moves the
 * shared 1-based position sira and calls yaz, which loads the matching row and updates the image,
 * text, counter and arrows. Both buttons add to one click counter that decides when interstitials
 * show or reload.
 */
package com.syratix.ehliyet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainTrafikisaretleri extends AppCompatActivity {
    /**
     * Counts clicks on both buttons together. Its value picks which clicks show an interstitial
     * and which request a new one.
     */
    public int clickCount = 0;
    public SQLiteDatabase db;
    public String description;
    public String imageName;
    public TextView descriptionview;
    public ImageView trafikimage;
    public ImageView sonraki, önceki;
    /**
     * Number of images in the selected class, read once in onCreate. It is the last valid
     * position.
     */
    public int resimsayisi;
    public Typeface uygulamayazıtipi;
    /**
     * 1-based position of the current image. yaz reads this field for arrow visibility, so callers
     * pass it as the position too.
     */
    public int sira = 1;
    public TextView tvsiralama;

    public InterstitialAd interstitialAd;

    /**
     * Initializes the ads SDK, creates an interstitial for the given unit id and starts loading
     * it. The listener shows it as soon as that first load finishes, so it can appear while the
     * screen opens. Interstitials built later in the click handlers get no listener and are shown
     * only from the click checks.
     */
    public void initInterstitialAd(String adUnitId, Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When isLoaded() is false, the callback only writes a log line.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Loads the row whose class equals signClass and whose resimsirasi equals position, and shows
     * the image named in resimadi with the text from aciklamasi. It then refreshes the arrows and
     * counter. The guard admits positions up to resimsayisi: with 12 images, positions 1 to 12
     * query and 13 skips straight to the arrow update.
     */
    public final void yaz(int position, int signClass) {
        if (position < resimsayisi + 1) {
            Cursor signCursor = db.rawQuery("SELECT ID as _id,id,resimadi,aciklamasi,class,resimsirasi FROM trafikisaretleri WHERE class=" + signClass + " AND resimsirasi=" + position, null);
            signCursor.moveToFirst();
            description = signCursor.getString(signCursor.getColumnIndex("aciklamasi"));
            imageName = signCursor.getString(signCursor.getColumnIndex("resimadi"));
            // getIdentifier resolves the stored name against packageName and returns 0 when no
            // drawable has that name.
            trafikimage.setBackgroundResource(getResources().getIdentifier(this.imageName, "drawable", packageName));

            trafikimage.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
            trafikimage.getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;

            descriptionview.setText(description);

            signCursor.close();
        }
        // At sira 1 the previous arrow is hidden and at sira equal to resimsayisi the next arrow
        // is hidden, so with a single image both are hidden.
        if (sira <= 1) {
            önceki.setVisibility(View.INVISIBLE);
        } else {
            önceki.setVisibility(View.VISIBLE);
        }
        if (sira == resimsayisi) {
            sonraki.setVisibility(View.INVISIBLE);
        } else {
            sonraki.setVisibility(View.VISIBLE);
        }
        this.tvsiralama.setText("Toplam " + resimsayisi + " İşaretten " + sira + ". İşarettesiniz");
    }

    /**
     * Field initializers run at construction, so this is set before onCreate calls yaz even though
     * it is declared after it.
     */
    public String packageName = "com.syratix.ehliyet";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_trafikisaretleri);
        initInterstitialAd(getString(R.string.gecis), getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        uygulamayazıtipi = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");
        tvsiralama = (TextView) findViewById(R.id.siralama);
        trafikimage = (ImageView) findViewById(R.id.img_trafik);
        sonraki = (ImageView) findViewById(R.id.sonraki);
        önceki = (ImageView) findViewById(R.id.onceki);
        // The views and the database must be ready before the queries below and the first yaz
        // call.
        db = openOrCreateDatabase("db.db", MODE_PRIVATE, null);
        descriptionview = (TextView) findViewById(R.id.aciklama);
        tvsiralama.setTypeface(uygulamayazıtipi);
        descriptionview.setTypeface(uygulamayazıtipi);
        AdHelper adHelper = new AdHelper();
        com.google.android.gms.ads.AdView adview = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adHelper.showBannerAd(getApplicationContext(), adview);

        Cursor selectionCursor = db.rawQuery("SELECT ID as _id, id, konu, isaret,sinavid,renk,font,konuadi,isaretadi FROM secilenler", null);
        selectionCursor.moveToFirst();
        // Only the first row's isaret value is used as the class to browse.
        int signClass = selectionCursor.getInt(selectionCursor.getColumnIndex("isaret"));
        selectionCursor.close();
        Cursor countCursor = db.rawQuery("SELECT ID _id, id, class, resimsayisi FROM resimsayilari WHERE class=" + signClass, null);
        countCursor.moveToFirst();
        resimsayisi = countCursor.getInt(countCursor.getColumnIndex("resimsayisi"));
        countCursor.close();
        // Both listeners capture signClass, which is assigned once and so is effectively final.
        sonraki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount = clickCount + 1;
                sira = sira + 1;
                MainTrafikisaretleri.this.yaz(sira, signClass);
                // Show the interstitial on selected clicks and request a fresh one every ninth click.
                if (clickCount == 6 || clickCount % 15 == 1) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                // Replaces the interstitial at totals 9, 18, 27 and so on. The new one has no
                // listener, so it shows only when a later check finds it loaded.
                if (clickCount % 9 == 0) {
                    interstitialAd = new InterstitialAd(getApplicationContext());
                    interstitialAd.setAdUnitId(getString(R.string.gecis));
                    AdRequest request = new AdRequest.Builder().build();
                    interstitialAd.loadAd(request);
                }


            }
        });
        önceki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount = clickCount + 1;
                sira = sira - 1;
                MainTrafikisaretleri.this.yaz(sira, signClass);
                // Fires at totals 1, 11, 21, 31 and so on. A click on either button advances both
                // schedules, so a total of 1 or 31 can match here or in the next handler depending
                // on which button was pressed.
                if (clickCount == 1 || clickCount % 10 == 1) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                if (clickCount % 9 == 0) {
                    interstitialAd = new InterstitialAd(getApplicationContext());
                    interstitialAd.setAdUnitId(getString(R.string.gecis));
                    AdRequest request = new AdRequest.Builder().build();
                    interstitialAd.loadAd(request);
                }
            }
        });
        // Draws position 1 and sets the initial arrow visibility and counter text.
        yaz(sira, signClass);
    }
}
