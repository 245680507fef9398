/*
 * Runs one exam as a quiz screen: the exam id and question count come from the launching Intent,
 * and each question is read from the local sorular table by exam id and position. A background
 * thread rebuilds the test table with one row per question, holding the correct answer and "BOŞ".
 * Tapping an option scores it, updates that row and locks the options. The arrays tiklanan,
 * dogrucevaplar and yanliscevaplar carry each question's state between visits. On exit a popup
 * either writes the counts to sinavlist and opens MainAfterExam or just closes; problem reports
 * and read errors go to Firebase.
 */
package com.syratix.ehliyet;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.ExamNumberEvent;
import app.exam.adapter.QuestionResultEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.apache.commons.text.StringEscapeUtils;

import java.util.UUID;

/**
 * Activity state lives in public fields shared by the click handlers, the fill thread and the
 * layout helpers, so every handler sees the current question and counters.
 */
public class MainExam extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views bound in bindViews; the handlers and layout helpers use them only after onCreate has
     * called it.
     */
    public TextView rapor, info,dysayilari,cevapnedir,txtsinavbitir,infocevap,question,answerA,answerB,answerC,answerD,puan,sorudurumu;

    /**
     * rsiv shows a question's image; sonr and oncek move forward and back; backpress opens the
     * exit popup.
     */
    public ImageView backpress,rsiv,sonr,oncek;

    /**
     * Loaded from assets in bindViews and applied to the text views and both popups.
     */
    public Typeface TFbERBER;
    /**
     * Opened in bindViews and shared by the UI thread and the fill thread.
     */
    public SQLiteDatabase database;

    public SharedPreferences sharedPreferences;

    // Exam Table
    public String sinavadi,idd;
    /**
     * Upper bound for navigation and the row count of the test table; it is 50 when the Intent
     * carries no "int_total".
     */
    public int toplamsoru;

    // Question Table
    public String query;
    /**
     * Filled from the row's id column by setQuestionFields; sent with problem reports.
     */
    public String askID;
    public String soru;
    public String cevapA;public String cevapB;public String cevapC;public String cevapD;
    public String resim,ek;
    /**
     * Letter plus ")", for example "B)", so it can be matched with startsWith against option texts
     * such as "B) ...".
     */
    public String dogrucevap;

    /**
     * One-based position of the shown question, moved by the next and previous buttons and used as
     * the array index.
     */
    public int kacincisoru=1;
    /**
     * Counts navigation presses from 1; an interstitial is requested whenever it reaches a
     * multiple of 10, so the first comes on the ninth press (1+9=10) and the next on the
     * nineteenth.
     */
    public int tusaciklari=1;
    //Answered Question Indexes
    public boolean []tiklanan;public boolean[]dogrucevaplar;public boolean[]yanliscevaplar;

    /**
     * The option view last tapped, styled as correct or wrong in onClick.
     */
    public TextView tiklananTV;
    /**
     * Running totals; the score is always dogrusayisi*2.
     */
    public int dogrusayisi,yanlissayisi;

    /**
     * Replaced by a new instance on each gec call.
     */
    public InterstitialAd interstitialAd;

    /**
     * Firebase references for problem reports (gb) and for reported read errors.
     */
    public DatabaseReference gb,questionErrorRef,queryErrorRef;

    // The thread that fills the test table
    public Thread testSoru;


    /**
     * Initializes Mobile Ads, creates a fresh interstitial for the given unit id and starts
     * loading it; the listener shows the ad as soon as it has loaded.
     */
    public void gec(String adUnitId, Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only if interstitialAd.isLoaded() returns true. Otherwise only a
                // log line is written.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            // A failed load is ignored; the next request comes only on a later gec call.
            @Override public void onAdFailedToLoad(int errorCode) {}
        });
    }

    /**
     * Uses system resources, so the value is the full display width in pixels, not the window
     * width.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the exit dialog; its two buttons call exitWithChoice with 1 (save) or 0 (discard),
     * and both dismiss the dialog first.
     */
    public void showPopup(){
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View promptView = inflater.inflate(R.layout.popup_result, null);
        TextView aciklama = (TextView) promptView
                .findViewById(R.id.aciklama);
        Button ok = (Button) promptView.findViewById(R.id.ok);
        Button cancel = (Button) promptView.findViewById(R.id.cancel);
        aciklama.setTypeface(TFbERBER);
        ok.setTypeface(TFbERBER);
        cancel.setTypeface(TFbERBER);
        aciklama.setText("Sınavdan Çıkılacak.\nSınav Sonuçları Kaydedilsin mi?");
        aciklama.setBackgroundResource(R.drawable.shaperesulttext);
        ok.setText("Kaydet");
        cancel.setText("Kaydetme");
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder
                (this);
        // The builder's parameter fields are set directly so the inflated popup is the whole
        // dialog content, with no layout id and no extra spacing.
        alertDialogBuilder.P.mView = promptView;
        alertDialogBuilder.P.mViewLayoutResId = 0;
        alertDialogBuilder.P.mViewSpacingSpecified= false;
        alertDialogBuilder.P.mCancelable=true;
        final AlertDialog alertD = alertDialogBuilder.create();
        // Transparent window background, so only the popup's own drawable shapes are visible.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is shown unfocusable, takes the activity's system UI visibility, and only
        // then gets focus back, so it opens with the same system bar state as the screen behind
        // it.
        alertD.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertD.show();
        alertD.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertD.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();
                exitWithChoice(MainExam.this, 1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();
                exitWithChoice(MainExam.this, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Disabled before anything else, so one tap is all that is scored for this question.
        setOptionsClickable(0);

        tiklananTV = (TextView) v;
        String answerQuery;
        // The option text is trimmed and compared by prefix; with dogrucevap "C)", the text "C)
        // ..." counts as correct.
        if(tiklananTV.getText().toString().trim().startsWith(dogrucevap)){
            dogrusayisi++;
            dogrucevaplar[kacincisoru] = true; //True kacıncı sıradaki soruyu doğru cevapladığını gösterir
            setChoiceStyle(R.drawable.soruarkaplandogru,"#FFFFFF",tiklananTV);
            infocevap.setText("Doğru Cevap");
            // A correct answer stores dogrucevap itself as the chosen answer.
            answerQuery = "UPDATE  test SET anlikcevap=\"" + dogrucevap + "\" WHERE id="+kacincisoru;
        }
        else{
            yanlissayisi++;
            yanliscevaplar[kacincisoru] = true;
            setChoiceStyle(R.drawable.soruarkaplanyanlis,"#FFFFFF",tiklananTV);
            infocevap.setText("Yanlış Cevap");
            // A wrong answer stores the letter of the tapped view, found from its id.
            if(tiklananTV.getId() == R.id.answera)    answerQuery="UPDATE  test SET anlikcevap=\"A)\" WHERE id="+kacincisoru;
            else if(tiklananTV.getId() == R.id.answerb)    answerQuery="UPDATE  test SET anlikcevap=\"B)\" WHERE id="+kacincisoru;
            else if(tiklananTV.getId() == R.id.answerc)    answerQuery="UPDATE  test SET anlikcevap=\"C)\" WHERE id="+kacincisoru;
            else if(tiklananTV.getId() == R.id.answerd)    answerQuery="UPDATE  test SET anlikcevap=\"D)\" WHERE id="+kacincisoru;
            else    answerQuery="";
        }
        // This updates the test row whose id equals the question number, as inserted by
        // fillTestTable. The stored value uses the same "X)" form as dogrucevap. The fill is
        // waited for first, so the row is there and the fill can't put "BOŞ" over the answer.
        try { testSoru.join(); } catch (InterruptedException e) {}
        database.execSQL(answerQuery);
        // Example: 23 correct and 4 wrong show "23D / 4Y" and "Toplam Puan : 46".
        dysayilari.setText(dogrusayisi+"D / "+yanlissayisi+"Y");
        puan.setText("Toplam Puan : "+(dogrusayisi*2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_exam);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // bindViews comes first because every later step uses its views, database and typeface;
        // readIntentExtras must come before initAnswerArrays, which sizes the arrays from
        // toplamsoru, and both before layoutUpdate, which indexes them.
        bindViews();
        readIntentExtras();
        showExamName();
        setBottomLayout();
        applyTypeface(TFbERBER);
        initAnswerArrays();

        layoutUpdate(kacincisoru);

        // One interstitial is requested as soon as the screen opens.
        gec(getString(R.string.gecis), getApplicationContext());
        AdHelper adHelper = new AdHelper();
        AdView ads = (AdView) findViewById(R.id.adView);
        adHelper.showBannerAd(getApplicationContext(),ads);

        // The button is hidden by layoutUpdate on the last question, which keeps kacincisoru from
        // going past toplamsoru.
        sonr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tusaciklari++;
                kacincisoru++;
                layoutUpdate(kacincisoru);
                if (tusaciklari%10==0)
                    gec(getString(R.string.gecis), getApplicationContext());
            }
        });

        // Hidden by layoutUpdate on question 1, so kacincisoru never drops below 1.
        oncek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tusaciklari++;
                kacincisoru--;
                layoutUpdate(kacincisoru);
                if (tusaciklari%10==0)
                    gec(getString(R.string.gecis), getApplicationContext());
            }
        });

        cevapnedir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marking the question as revealed makes layoutUpdate disable its options on later
                // visits. It also makes setQuestionInfo show the revealed message. A revealed
                // answer can't be scored, so the options are disabled now too.
                tiklanan[kacincisoru]=true;
                setOptionsClickable(0);
                layoutCevapGoster();
            }
        });

        // The finish button and the back icon both go through the same save-or-discard popup.
        txtsinavbitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });

        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });

        // All four options share this activity's onClick.
        answerA.setOnClickListener(this);
        answerB.setOnClickListener(this);
        answerC.setOnClickListener(this);
        answerD.setOnClickListener(this);

        // Fills the test table in the background
        class TestSoru extends Thread {
            /**
             * Any exception from the fill is swallowed; the finally block always makes the finish
             * button clickable again, even when the fill stops early.
             */
            public void run() {
                try {
                    fillTestTable();
                    super.run();
                }
                catch (Exception e) {}
                finally {
                    try{ txtsinavbitir.setClickable(true); }catch (Exception e){}
                }
            }
        }
        testSoru = new TestSoru();
        // The test table is filled on a separate thread while the first question is already shown
        // from sorular. The finish button is blocked until the fill ends.
        txtsinavbitir.setClickable(false);
        // Started only after the finish button is made unclickable, so the popup can't be reached
        // from that button before the fill ends.
        testSoru.start();



        //Şikayet butonu aktif olunca
        rapor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View promptView = inflater.inflate(R.layout.popup_contact, null);
                final Switch diger = (Switch) promptView.findViewById(R.id.diger);
                final Switch sorumetni = (Switch) promptView.findViewById(R.id.sorumetni);
                final Switch cevap = (Switch) promptView.findViewById(R.id.cevap);
                Button gonder = (Button) promptView.findViewById(R.id.gonder);
                final EditText metin = (EditText) promptView.findViewById(R.id.metin);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder
                        (MainExam.this);
                alertDialogBuilder.P.mView = promptView;
                alertDialogBuilder.P.mViewLayoutResId = 0;
                alertDialogBuilder.P.mViewSpacingSpecified = false;
                alertDialogBuilder.P.mCancelable = true;
                final AlertDialog alertD = alertDialogBuilder.create();
                alertD.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                alertD.show();
                gonder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String text = metin.getText().toString().trim();
                        // Texts shorter than 10 characters, such as a 6-letter word, are not sent;
                        // only the hint changes and the dialog stays open.
                        if (text.length()<10) {
                            metin.setHint("SORUNU YAZINIZ LÜTFEN");
                        }
                        else {
                            // Each report gets its own child under geribildirimler, keyed by exam
                            // id and a random UUID, so reports never overwrite each other.
                            String sinavnoNode = "Sinav No :"+idd;
                            String ID = UUID.randomUUID().toString();
                            gb = FirebaseDatabase.getInstance().getReference("geribildirimler").child(sinavnoNode).child(ID);
                            // The values are written inside a one-time read callback on the new
                            // node, so they are written only after that read has returned.
                            gb.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {
                                    gb.child("Soru_ID").setValue(askID);
                                    gb.child("SoruSirasi").setValue(kacincisoru);
                                    gb.child("Sorun").setValue(text);
                                    if (diger.isChecked()) {
                                        gb.child("SinavIncele").setValue("Sınavı İnceleyin");
                                    }
                                    if (sorumetni.isChecked()) {
                                        gb.child("SoruMetni").setValue("Soru Metni ");
                                    }
                                    if (cevap.isChecked()) {
                                        gb.child("Cevap").setValue("Cevap Hatalı");
                                    }
                                }
                                @Override
                                public void onCancelled(DatabaseError error) {}
                            });
                            // The dialog is closed and the toast shown at once, without waiting
                            // for the write.
                            alertD.dismiss();
                            Toast.makeText(MainExam.this, "İnternet Bağlantınızda Sorun Yoksa Geri Bildirim Ulaştı", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Same focus and system UI handling as in showPopup.
                alertD.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                alertD.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });


    }

    /**
     * Also loads the typeface, opens the private db.db database and gets the default preferences.
     */
    public void bindViews(){
        rapor = (TextView) findViewById(R.id.rapor);
        info = (TextView) findViewById(R.id.infoexam);
        dysayilari = (TextView) findViewById(R.id.dysayilari);
        cevapnedir = (TextView) findViewById(R.id.cevapnedir);
        txtsinavbitir = (TextView) findViewById(R.id.txtsinavbitir);
        infocevap = (TextView) findViewById(R.id.infocevap);
        question = (TextView) findViewById(R.id.question2);
        answerA = (TextView) findViewById(R.id.answera);
        answerB = (TextView) findViewById(R.id.answerb);
        answerC = (TextView) findViewById(R.id.answerc);
        answerD = (TextView) findViewById(R.id.answerd);
        puan = (TextView) findViewById(R.id.puan);
        sorudurumu = (TextView) findViewById(R.id.sorudurumu);
        backpress = (ImageView) findViewById(R.id.backpress);
        rsiv = (ImageView) findViewById(R.id.rsiv);
        sonr= (ImageView) findViewById(R.id.sonrakisoru);
        oncek = (ImageView) findViewById(R.id.oncekisoru);

        TFbERBER = Typeface.createFromAsset(getAssets(),"fonts/nunitosemibold.ttf");
        database = openOrCreateDatabase("db.db", Context.MODE_PRIVATE, null);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        sharedPreferences.edit();
    }

    /**
     * String extras are null when absent; toplamsoru falls back to 50.
     */
    public void readIntentExtras(){
        sinavadi = getIntent().getStringExtra("str_adi");
        idd = getIntent().getStringExtra("str_idd");
        toplamsoru = getIntent().getIntExtra("int_total",50);
    }

    public void showExamName(){
        info.setText(sinavadi);
    }

    /**
     * Width is divided by 10 before multiplying, so the remainder is dropped: 1080 px gives 216
     * and 432, and 1085 px gives the same. The counter is centered, the finish button sits right
     * of it and the reveal button left of it.
     */
    public void setBottomLayout(){
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(getScreenWidth()/10*2, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE for these verb rules.
        params1.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        params1.addRule(RelativeLayout.ALIGN_BASELINE, -1);
        params1.setMargins(10,10,10,0);
        dysayilari.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(getScreenWidth()/10*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.RIGHT_OF,R.id.dysayilari);
        params2.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        params2.setMargins(10,10,10,0);
        txtsinavbitir.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(getScreenWidth()/10*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.LEFT_OF,R.id.dysayilari);
        params3.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        params3.setMargins(10,10,10,0);
        cevapnedir.setLayoutParams(params3);
    }

    public void applyTypeface(Typeface typeface){
        info.setTypeface(typeface);
        dysayilari.setTypeface(typeface);
        cevapnedir.setTypeface(typeface);
        txtsinavbitir.setTypeface(typeface);
        infocevap.setTypeface(typeface);
        question.setTypeface(typeface);
        answerA.setTypeface(typeface);
        answerB.setTypeface(typeface);
        answerC.setTypeface(typeface);
        answerD.setTypeface(typeface);
        puan.setTypeface(typeface);
        sorudurumu.setTypeface(typeface);
    }

    /**
     * Positions 1..toplamsoru are used as indexes; twice that length leaves room, for example 100
     * slots for 50 questions, with index 0 unused.
     */
    public void initAnswerArrays(){
        tiklanan = new boolean[(toplamsoru*2)];
        dogrucevaplar = new boolean[(toplamsoru*2)];
        yanliscevaplar = new boolean[(toplamsoru*2)];
    }

    /**
     * Runs on the testSoru thread. It clears test, then for each position reads dogrucevap from
     * sorular and inserts id, the letter with ")" appended, and "BOŞ". A missing sorular row makes
     * getString throw on the empty cursor, which ends the loop, so later rows are not inserted.
     */
    public void fillTestTable(){
        database.delete("test",null,null);
        for(int i=1;i<=toplamsoru;i++) {
            // The exam id is bound as a parameter; the position is an int added to the text.
            Cursor cursor = database.rawQuery("SELECT ID as _id,id,soru,cevapa,cevapb,cevapc,cevapd,dogrucevap,resim,ek,sinavno,kacincisoru,aciklama FROM sorular WHERE sinavno=? AND kacincisoru=" + i, new String[]{idd});
            cursor.moveToFirst();
            String correctAnswer = cursor.getString(cursor.getColumnIndexOrThrow("dogrucevap")) + ")";
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("dogrucevap", correctAnswer);
            values.put("id", i);
            values.put("anlikcevap", "BOŞ");

            database.insert("test", null, values);
            System.out.println("Doğru Cevap:" + correctAnswer+" id: "+i+" Anlik Cevap:  BOŞ");
        }
    }

    /**
     * Back goes through the exit popup instead of closing the screen.
     */
    @Override
    public void onBackPressed(){
        showPopup();
    }

    //-- Sınavdan Çıkış şekli  1:Kaydedilsin 0:Kaydedilmesin
    public static void exitWithChoice(MainExam mainExam,int status){
        mainExam.saveResult(status);
    }

    /**
     * With status 1, marks the exam solved, stores both counts in the sinavlist row with id idd,
     * and opens MainAfterExam with the counts, score and exam id. Every status finishes this
     * activity.
     */
    public final void saveResult(int status){
        if(status == 1){
            String sql_1 = "UPDATE  sinavlist SET cozuldumu=1 WHERE id=?";
            String sql_2 = "UPDATE  sinavlist SET dogru=" + dogrusayisi + " WHERE id=?";
            String sql_3 = "UPDATE  sinavlist SET yanlis=" + yanlissayisi + " WHERE id=?";
            database.execSQL(sql_1, new Object[]{idd});
            database.execSQL(sql_2, new Object[]{idd});
            database.execSQL(sql_3, new Object[]{idd});

            Intent intent = new Intent(getApplicationContext(),MainAfterExam.class);
            intent.putExtra("dogru",dogrusayisi);
            intent.putExtra("yanlis",yanlissayisi);
            intent.putExtra("puan",dogrusayisi*2);
            intent.putExtra("sinavno",idd);
            startActivity(intent);
        }
        this.finish();
    }

    /**
     * Each option is checked on its own; setAnswerTexts always starts them with "X) ", so exactly
     * the option with the correct letter matches.
     */
    public void layoutCevapGoster(){
        // The option whose text starts with the correct letter form is highlighted.
        if(answerA.getText().toString().startsWith(dogrucevap)){
            setChoiceStyle(R.drawable.soruarkaplandogru,"#FFFFFF",answerA);
        }
        if(answerB.getText().toString().startsWith(dogrucevap)){
            setChoiceStyle(R.drawable.soruarkaplandogru,"#FFFFFF",answerB);

        }
        if(answerC.getText().toString().startsWith(dogrucevap)){
            setChoiceStyle(R.drawable.soruarkaplandogru,"#FFFFFF",answerC);

        }
        if(answerD.getText().toString().startsWith(dogrucevap)){
            setChoiceStyle(R.drawable.soruarkaplandogru,"#FFFFFF",answerD);
        }
    }

    /**
     * 0 disables all four options, 1 enables them, and any other value changes nothing.
     */
    public void setOptionsClickable(int status){
        switch (status){
            case 0:{
                answerA.setClickable(false);
                answerB.setClickable(false);
                answerC.setClickable(false);
                answerD.setClickable(false);
            }
            break;
            case 1:{
                answerA.setClickable(true);
                answerB.setClickable(true);
                answerC.setClickable(true);
                answerD.setClickable(true);
            }
            break;
        }
    }

    /**
     * A revealed answer wins over a recorded result; answering and then revealing shows the
     * revealed message.
     */
    public void setQuestionInfo(int q){
        if(tiklanan[q] == true){
            infocevap.setText("Bu Sorunun Cevabını Öğrendiniz");
        }
        else{
            if(dogrucevaplar[q] == true){
                infocevap.setText("Bu Soruyu Doğru Cevapladınız");
            }
            else if (yanliscevaplar[q] == true){
                infocevap.setText("Bu Soruyu Yanlış Cevapladınız");
            }
            else
                infocevap.setText("Bu Soruya Henüz Cevaplamadınız");
        }
    }


    /**
     * Color.parseColor throws on a malformed string; callers pass only "#FFFFFF" and "#CDCDCD".
     */
    public void setChoiceStyle(int resource, String hexColor, TextView textView){
        textView.setBackgroundResource(resource);
        textView.setTextColor(Color.parseColor(hexColor));
    }

    //Common layout update method.
    public void layoutUpdate(int kacincisoru){
        if(kacincisoru<=1)  oncek.setVisibility(View.INVISIBLE);
        else    oncek.setVisibility(View.VISIBLE);
        if(kacincisoru>=toplamsoru) sonr.setVisibility(View.INVISIBLE);
        else    sonr.setVisibility(View.VISIBLE);
        // Options are clickable only while the question has no answer and no reveal recorded, so a
        // scored question can't be scored again.
        if(tiklanan[kacincisoru]==false && dogrucevaplar[kacincisoru] == false && yanliscevaplar[kacincisoru] == false)    setOptionsClickable(1);
        else    setOptionsClickable(0);
        setQuestionInfo(kacincisoru);
        // Clears the previous question's image before the new row is read.
        rsiv.setImageResource(0);

        if(kacincisoru<=1)  oncek.setVisibility(View.INVISIBLE);
        else    oncek.setVisibility(View.VISIBLE);
        if(kacincisoru>=toplamsoru) sonr.setVisibility(View.INVISIBLE);
        else    sonr.setVisibility(View.VISIBLE);

        // All options go back to the neutral style, so no highlight carries over from the previous
        // question.
        setChoiceStyle(R.drawable.soruarkaplan,"#CDCDCD",answerA);
        setChoiceStyle(R.drawable.soruarkaplan,"#CDCDCD",answerB);
        setChoiceStyle(R.drawable.soruarkaplan,"#CDCDCD",answerC);
        setChoiceStyle(R.drawable.soruarkaplan,"#CDCDCD",answerD);

        sorudurumu.setText(kacincisoru+" / "+ toplamsoru);

        // The query is kept in a field so the catch block can report it.
        if(kacincisoru<=toplamsoru){
            try{
                query = "SELECT ID as _id,id,soru,cevapa,cevapb,cevapc,cevapd,dogrucevap,resim,ek,sinavno,kacincisoru,aciklama FROM sorular WHERE sinavno=? AND kacincisoru=" + kacincisoru;
                Cursor cursor = database.rawQuery(query, new String[]{idd});
                cursor.moveToFirst();

                setQuestionFields(cursor);

                // "(resim var)" marks an image question: without ek only the image shows and the
                // text view is collapsed to 0 height; with ek the image and ek both show.
                if(soru.equals("(resim var)") ){
                    if(ek==null){
                        // getIdentifier returns 0 for an unknown name, which leaves the image
                        // empty.
                        rsiv.setImageResource(getResources().getIdentifier(resim, "drawable", getPackageName()));

                        question.getLayoutParams().height = 0;
                        question.setText("");
                        rsiv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rsiv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    else {
                        rsiv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rsiv.setImageResource(getResources().getIdentifier(resim, "drawable", getPackageName()));

                        question.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        question.setText(ek);
                    }
                }
                else {
                    //layout_height 0 dp statement makes hidden imageview effect

                    question.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    question.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Height 0 hides the image view for text questions.
                    rsiv.getLayoutParams().height = 0;
                    rsiv.setImageResource(0);
                    int columnIndex = cursor.getColumnIndex("soru");
                    String qu = cursor.getString(columnIndex);
                    // HTML entities in the stored text are turned back into characters, for
                    // example "&amp;" becomes "&".
                    String s = StringEscapeUtils.unescapeHtml4(qu);
                    question.setText(s);
                }

                // Runs after the question text, so all four options always carry an "X) " prefix
                // before any tap.
                setAnswerTexts();
                cursor.close();
            }catch (Exception e){
                // A question that can't be read can't be answered.
                setOptionsClickable(0);
                // A read or layout failure is sent to SetErrorQuery under a new UUID, with the
                // exam id, position and the query text with the exam id appended.
                queryErrorRef = FirebaseDatabase.getInstance().getReference("SetErrorQuery");
                String ID = UUID.randomUUID().toString();
                queryErrorRef.addListenerForSingleValueEvent(new ExamNumberEvent(queryErrorRef, ID, idd, kacincisoru,query+idd));
                Toast.makeText(getApplicationContext(),"Bu Soruda Bazı Hatalar Var İnternet Bağlantınız Var ise Şuan Bundan Haberimiz Oldu",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads every column of the current row into fields; onClick, layoutCevapGoster and
     * setAnswerTexts use these fields.
     */
    public void setQuestionFields(Cursor cursor){
        try{
            // Fields are assigned one after another. If one read fails, the fields after it still
            // hold the previous question's values, so the failure is reported and handed on to
            // layoutUpdate, which then uses none of them.
            askID = cursor.getString(cursor.getColumnIndex("id"));
            soru = cursor.getString(cursor.getColumnIndex("soru"));
            ek = cursor.getString(cursor.getColumnIndex("ek"));
            cevapA = cursor.getString(cursor.getColumnIndex("cevapa"));
            cevapB = cursor.getString(cursor.getColumnIndex("cevapb"));
            cevapC = cursor.getString(cursor.getColumnIndex("cevapc"));
            cevapD = cursor.getString(cursor.getColumnIndex("cevapd"));
            resim = cursor.getString(cursor.getColumnIndex("resim"));
            // Üst satırda çekilen bilgi sır ile==> A,B,C,D ..,Doğru Cevap
            dogrucevap = cursor.getString(cursor.getColumnIndexOrThrow("dogrucevap"))+")";
        }catch (Exception e){
            // The toast comes before the report, so the user is told even if sending the report
            // fails.
            Toast.makeText(this,"Bu Soruyu Hazırlarken Bir Hata Oluştu Bundan Şu Anda Haberimiz Oldu Özür Dileriz.",Toast.LENGTH_SHORT).show();
            try{
                questionErrorRef = FirebaseDatabase.getInstance().getReference("SetQuestionError");
                // The report's query puts the exam id straight into the text, so it can be run as
                // it is.
                String errorQuery = "SELECT ID as _id,id,soru,cevapa,cevapb,cevapc,cevapd,dogrucevap,resim,ek,sinavno,kacincisoru,aciklama FROM sorular WHERE sinavno=" + idd + " AND kacincisoru=" + kacincisoru;
                String ID = UUID.randomUUID().toString();
                questionErrorRef.addListenerForSingleValueEvent(new QuestionResultEvent(questionErrorRef, ID, idd, askID, soru, ek, cevapA, cevapB, cevapC, cevapD, resim, dogrucevap, e, toplamsoru, errorQuery, e));
            }catch (Exception ignored){}
            // Rethrown wrapped, so layoutUpdate's catch takes over and disables the options.
            throw new IllegalStateException(e);
        }
    }

    // Cevap Kaynağını Belirle / Texte uygula
    public void setAnswerTexts(){
        if(cevapA == null)   answerA.setText("A) Şık Resimde");
        else answerA.setText("A) "+cevapA);
        if(cevapB == null)   answerB.setText("B) Şık Resimde");
        else answerB.setText("B) "+cevapB);
        if(cevapC == null)   answerC.setText("C) Şık Resimde");
        else answerC.setText("C) "+cevapC);
        if(cevapD == null)  answerD.setText("D) Şık Resimde");
        else answerD.setText("D) "+cevapD);
    }

}
