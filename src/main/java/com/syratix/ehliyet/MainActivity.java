/*
 * Runs the app's home screen. It opens a private SQLite database, binds the menu layouts and
 * labels, applies one asset font, and wires each menu entry to a popup dialog. Most entries go
 * through acilis, which plays an animation in a dialog and starts the target activity when the
 * animation ends. The lesson and sign pickers first write the chosen value into every row of the
 * secilenler table. The favourites, past-questions and signs entries are disabled while a popup is
 * open and enabled again on dismiss or in onResume. If secilenler can't be queried, the app's data
 * directory is wiped and the user is told to restart.
 */
package com.syratix.ehliyet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.DatabaseHelper;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;

/**
 * Keeps the database handle, the preferences and every menu view in public fields that all the
 * anonymous listeners share. onCreate sets all of them before any listener can fire.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Font loaded from assets in onCreate. fonts and every popup builder read it, so it must be
     * set before either runs.
     */
    public Typeface tipo;
    /**
     * Assigned by dbac and stays null if opening throws. A null here makes the secilenler probe in
     * onCreate throw, which sends control to the recovery path.
     */
    public SQLiteDatabase db;
    /**
     * Signs entry. acilis and ekmenu disable it together with the favourites and past-questions
     * entries.
     */
    public LinearLayout trafikisaretlerilayout;
    /**
     * Menu containers bound in katmanlar. Their clickable state is what blocks further taps while
     * a popup is showing.
     */
    public LinearLayout array__favoriler1, array__cikmissorular2, array__dersnotlari3, array__istatislikler4, ekmenu0;
    /**
     * Labels bound in tanimlamalar only so that fonts can give them the asset typeface.
     * titlearray__favoriler1_1 and titlearray__favoriler1_7 hold the same view.
     */
    public TextView titlearray__favoriler1_1, titlearray__cikmissorular2_2, titlearray__trafikisaretleri3_3, titlearray__dersnotlari4_4, titlearray__istatislikler5_5, titleekmenutitle6_6, titlearray__favoriler1_7, titlearray__cikmissorular2_8, titlearray__trafikisaretleri3_9, titlearray__dersnotlari4_11, titlearray__istatislikler5_12, titleekmenuname6_12;
    /**
     * Value of the isfirstopen preference read in onCreate. 0 is also what getInt returns when the
     * key is absent, so a fresh install counts as a first launch.
     */
    public int isfirst;
    // Set by the recovery path in onCreate: the data is cleared, so the entries stay disabled.
    public boolean verilerSilindi;
    /**
     * Editor created once in tanimlamalar and reused. Every write in this class ends with apply,
     * so the writes are asynchronous.
     */
    public SharedPreferences.Editor editorprefer;
    public SharedPreferences prefer;

    /**
     * Starts an activity of the app with an explicit intent built from the application context.
     * acilis and the contact button both open their screens through this method.
     */
    public void array__sinavlari0(Class<?> gonderilecekler) {
        Intent gecis = new Intent(this.getApplicationContext(), gonderilecekler);
        startActivity(gecis);
    }

    /**
     * The statement has no WHERE clause, so it sets the isaret column on every row of secilenler.
     * The value is an int, so the concatenated SQL gets a plain integer literal.
     */
    public void trafikisaretlerilayout_updateselectedsign(int gonderilecekdegeri) {
        String queryup = "UPDATE  secilenler SET isaret=" + gonderilecekdegeri + "";
        db.execSQL(queryup);
    }

    /**
     * Builds the extra menu popup. The three entries disabled here are made clickable again when
     * the popup closes, however it closes, and in onResume.
     */
    public void ekmenu() {
        // Disabled before the popup is built, so a tap that arrives while the popup is up can't
        // start a second screen.
        array__favoriler1.setClickable(false);
        array__cikmissorular2.setClickable(false);
        trafikisaretlerilayout.setClickable(false);

        // Inflated with a null parent, so the root's XML layout params are dropped. The view
        // reaches the dialog through the builder's params below.
        View xteskarti = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_ekmenu, null);
        final Button xmenu1 = (Button) xteskarti.findViewById(R.id.contact);
        final Button xmenu2 = (Button) xteskarti.findViewById(R.id.puanla);
        final Button xmenu3 = (Button) xteskarti.findViewById(R.id.deneme1);
        final Button xmenu4 = (Button) xteskarti.findViewById(R.id.deneme2);

        xmenu1.setText("Bize Ulaşın");
        xmenu2.setText("Uygulamayı Puanla");
        xmenu3.setText("Gizlilik Sözleşmesi");
        xmenu4.setText("Diğer Uygulamalarımız");

        xmenu1.setTypeface(tipo);
        xmenu2.setTypeface(tipo);
        xmenu3.setTypeface(tipo);
        xmenu4.setTypeface(tipo);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Fills the builder's parameter object directly: the custom view, no layout resource, no
        // view spacing and a cancelable dialog. The same setup is repeated for every popup in this
        // class.
        AlertController.AlertParams params = builder.P;
        params.mView = xteskarti;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        params.mCancelable = true;
        final AlertDialog dialog = builder.create();
        // A transparent window background: only the inflated layout's own background shows
        // behind the popup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is shown while non-focusable and then gets the activity's system UI
        // visibility copied onto its decor view. Focus is restored only after that, so the dialog
        // takes the activity's system bar state as it appears.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Registered after show. Dismissal can only come from a later UI event on the main thread,
        // so no close is missed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                array__favoriler1.setClickable(true);
                array__cikmissorular2.setClickable(true);
                trafikisaretlerilayout.setClickable(true);
            }
        });

        xmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact screen is started before the dismiss. The dismiss listener then
                // enables the entries again, and onResume does the same on return.
                array__sinavlari0(MainContact.class);
                dialog.dismiss();
            }
        });

        xmenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app URI first. If no activity handles it, the web page is tried
                // instead, and if that fails too the tap only closes the popup.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ehliyet")));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.ehliyet")));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                dialog.dismiss();
            }
        });

        xmenu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no viewer exists for the document, the exception is swallowed and the popup
                // still closes.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-docs.example/sozlesme.pdf"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                }
                dialog.dismiss();
            }
        });

        xmenu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern: when no activity can open the page, the popup just closes.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException anfe) {
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before tanimlamalar and katmanlar, because both look views up in this layout.
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The instance is not kept. Only its construction matters here.
        new DatabaseHelper(getApplicationContext());

        // createFromAsset throws when the font file is missing, and that happens before anything
        // else is set up.
        tipo = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");
        // The order is required. tanimlamalar creates the preferences and labels that fonts and
        // the first-launch check use, and katmanlar binds the layouts that the listeners below are
        // attached to.
        tanimlamalar();
        katmanlar();
        dbac();
        fonts(tipo);

        // First launch shows the welcome popup
        isfirst = prefer.getInt("isfirstopen", 0);

        if (isfirst == 0) {
            // The flag is written before the popup shows. Even if the user leaves without pressing
            // OK, the next launch takes the ad branch.
            editorprefer.putInt("isfirstopen", 1);
            editorprefer.apply();

            View xteskarti = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_alert, null);
            final TextView metnias = (TextView) xteskarti.findViewById(R.id.aciklama);
            final Button xok = (Button) xteskarti.findViewById(R.id.ok);

            metnias.setText("Merhabalar Hoş Geldin!\nBu Uygulama Daha Çok Yeni Lütfen Hataları Bize Bildirin ve Düzeltelim. Hataları Bize Bildirmektense direkt olarak 1 yıldız vermeniz bizi gerçekten çok üzer. Hataları Bildirmek İçin Ek Menu'den Bize Ulaşabilirsiniz. Teşekkür Ederiz.");
            metnias.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            metnias.setTypeface(tipo);
            metnias.setBackgroundResource(R.drawable.shapealert);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.P;
            params.mView = xteskarti;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            params.mCancelable = true;

            final AlertDialog dialogasistan = builder.create();
            dialogasistan.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogasistan.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialogasistan.show();
            dialogasistan.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialogasistan.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            xok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogasistan.dismiss();
                    // adx is written only when OK is pressed. Cancelling the popup with back
                    // leaves it unset.
                    editorprefer.putInt("adx", 1);
                    editorprefer.apply();
                }
            });


        } else {

            // Requests an interstitial on every launch except the first, keyed by the gecis string
            // resource, with a null final argument.
            new AdHelper().showInterstitialAd(getString(R.string.gecis), getApplicationContext(), null);

        }

        array__istatislikler4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chart.json plays at speed 5 with a repeat count of 1. It runs twice before
                // MainStatics opens.
                acilis("chart.json", 5, MainStatics.class, 1, R.layout.popup_ok);
            }
        });

        array__favoriler1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openfav.json plays once at speed 1.5, then MainFavSinavList opens.
                acilis("openfav.json", 1.5f, MainFavSinavList.class, 0, R.layout.popup_ok);
            }
        });

        array__dersnotlari3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lesson-topic picker built on the popup_testdersleri layout, with its four rows
                // relabelled below.
                View xteskarti = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_testdersleri, null);

                final LinearLayout ekrantrafikuyari = xteskarti.findViewById(R.id.trafikuyari);
                final LinearLayout ekrantrafikbilgisi = xteskarti.findViewById(R.id.trafikbilgi);
                final LinearLayout ekrantrafiktanzim = xteskarti.findViewById(R.id.trafiktanzim);
                final LinearLayout ekranaracgosterge = xteskarti.findViewById(R.id.aracgosterge);

                final TextView uyari = xteskarti.findViewById(R.id.aracgostergetext);
                final TextView bilgi = (TextView) xteskarti.findViewById(R.id.trafiktanzimtext);
                final TextView yaz = xteskarti.findViewById(R.id.trafikbilgitext);
                final TextView goster = xteskarti.findViewById(R.id.trafikuyaritext);

                uyari.setTypeface(tipo);
                bilgi.setTypeface(tipo);
                yaz.setTypeface(tipo);
                goster.setTypeface(tipo);

                // Labels don't follow the view ids. The aracgosterge row shows "İlk Yardım" and
                // stores topic 1, trafiktanzim "Trafik ve Çevre" stores 2, trafikbilgi "Motor ve
                // Araç" stores 3, and trafikuyari "Trafik Adabı" stores 4.
                uyari.setText("İlk Yardım");
                bilgi.setText("Trafik ve Çevre");
                yaz.setText("Motor ve Araç");
                goster.setText("Trafik Adabı");

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                AlertController.AlertParams params = builder.P;
                params.mView = xteskarti;
                params.mViewLayoutResId = 0;
                params.mViewSpacingSpecified = false;
                params.mCancelable = true;
                final AlertDialog dialogtestdersleri = builder.create();
                dialogtestdersleri.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogtestdersleri.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialogtestdersleri.show();
                dialogtestdersleri.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialogtestdersleri.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                ekrantrafikuyari.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // execSQL finishes before acilis is called, so the topic is in the table
                        // before the animation starts and well before MainDersNotlari opens.
                        array__dersnotlari3_updateselectedtopic(4);
                        acilis("openbook.json", 1.5f, MainDersNotlari.class, 0, R.layout.popup_ok);
                        // The picker closes while the animation dialog stays up. The entries that
                        // acilis disabled come back through onResume.
                        dialogtestdersleri.dismiss();
                    }
                });

                ekrantrafikbilgisi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        array__dersnotlari3_updateselectedtopic(3);
                        acilis("openbook.json", 1.5f, MainDersNotlari.class, 0, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });

                ekrantrafiktanzim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        array__dersnotlari3_updateselectedtopic(2);
                        acilis("openbook.json", 1.5f, MainDersNotlari.class, 0, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });


                ekranaracgosterge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        array__dersnotlari3_updateselectedtopic(1);
                        acilis("openbook.json", 1.5f, MainDersNotlari.class, 0, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });
            }
        });

        array__cikmissorular2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // car.json plays once at speed 3, then MainSinavList opens.
                acilis("car.json", 3, MainSinavList.class, 0, R.layout.popup_ok);
            }
        });

        ekmenu0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ekmenu();
            }
        });

        trafikisaretlerilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sign-group picker on the same layout. No setText is called, so the rows keep
                // their XML texts and only the font changes.
                View xteskarti = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_testdersleri, null);

                final LinearLayout goster = xteskarti.findViewById(R.id.trafikuyari);
                final LinearLayout yaz = xteskarti.findViewById(R.id.trafikbilgi);
                final LinearLayout bilgi = xteskarti.findViewById(R.id.trafiktanzim);
                final LinearLayout uyari = xteskarti.findViewById(R.id.aracgosterge);

                final TextView ucuncugoster = xteskarti.findViewById(R.id.aracgostergetext);
                final TextView birincibilgi = (TextView) xteskarti.findViewById(R.id.trafiktanzimtext);
                final TextView ikincibilgi = xteskarti.findViewById(R.id.trafikbilgitext);
                final TextView dorducuncugoster = xteskarti.findViewById(R.id.trafikuyaritext);

                ucuncugoster.setTypeface(tipo);
                birincibilgi.setTypeface(tipo);
                ikincibilgi.setTypeface(tipo);
                dorducuncugoster.setTypeface(tipo);

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                AlertController.AlertParams params = builder.P;
                params.mView = xteskarti;
                params.mViewLayoutResId = 0;
                params.mViewSpacingSpecified = false;
                params.mCancelable = true;

                final AlertDialog dialogtestdersleri = builder.create();
                dialogtestdersleri.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogtestdersleri.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialogtestdersleri.show();
                dialogtestdersleri.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialogtestdersleri.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                // This mapping differs from the lesson picker: trafikbilgi stores 1, trafiktanzim
                // 2, trafikuyari 3 and aracgosterge 4.
                goster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trafikisaretlerilayout_updateselectedsign(3);
                        // signs.json plays at speed 2 with a repeat count of 1. It runs twice
                        // before MainTrafikisaretleri opens.
                        acilis("signs.json", 2, MainTrafikisaretleri.class, 1, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });

                yaz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trafikisaretlerilayout_updateselectedsign(1);
                        acilis("signs.json", 2, MainTrafikisaretleri.class, 1, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });

                bilgi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trafikisaretlerilayout_updateselectedsign(2);
                        acilis("signs.json", 2, MainTrafikisaretleri.class, 1, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });

                uyari.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trafikisaretlerilayout_updateselectedsign(4);
                        acilis("signs.json", 2, MainTrafikisaretleri.class, 1, R.layout.popup_ok);
                        dialogtestdersleri.dismiss();
                    }
                });
            }
        });

        // Runs after the listeners are set, since setting a listener makes an entry clickable again.
        // If the selections table can't be read, clear the app data and ask the user to restart
        try {
            // The columns are listed by name. A missing table, a missing listed column or a null
            // db makes this throw and enter the recovery branch.
            Cursor imledegeri1 = db.rawQuery("SELECT " +
                    "ID as _id,id,konu,isaret,sinavid,renk,font,konuadi,isaretadi,tanitim,tanitim2 FROM secilenler", null);
            // On an empty but well-formed table, moveToFirst returns false without throwing, so
            // recovery is not triggered.
            imledegeri1.moveToFirst();
        } catch (Exception e) {

            try {

                // Deletes every entry of the data directory except lib, which includes the
                // databases directory. verilerSilindi then keeps onResume from enabling the three
                // entries again.
                clearApplicationData();
                verilerSilindi = true;
                // All six entries are disabled, not just the three the other paths toggle, so
                // nothing on the home screen responds until a restart.
                array__istatislikler4.setClickable(false);
                array__favoriler1.setClickable(false);
                array__dersnotlari3.setClickable(false);
                ekmenu0.setClickable(false);
                array__cikmissorular2.setClickable(false);
                trafikisaretlerilayout.setClickable(false);

                View xteskarti = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist, null);
                final TextView metnias = (TextView) xteskarti.findViewById(R.id.aciklama);
                final Button xok = (Button) xteskarti.findViewById(R.id.ok);

                metnias.setTypeface(tipo);
                xok.setTypeface(tipo);
                xok.setText("Kapat");

                metnias.setText("Uygulamayı Kapatıp Tekrar Açınız!!\n\nEğer Bu Pencere Sizi Sürekli Karşılıyorsa Uygulamayı Güncelleme Sonrası Kullanıyorsunuz ve Bir Şekilde Güncelleme Yapamıyor Demektir. Telefonunuzun Ayarlar Kısmından Uygulamalara Girin ve Bu Uygulamayı Bularak Verileri Temizleyiniz.");
                metnias.setBackgroundResource(R.drawable.shapetexthelp);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertController.AlertParams params = builder.P;
                params.mView = xteskarti;
                params.mViewLayoutResId = 0;
                params.mViewSpacingSpecified = false;
                builder.P.mCancelable = true;
                final AlertDialog dialogasistan = builder.create();
                dialogasistan.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogasistan.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialogasistan.show();

                xok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogasistan.dismiss();
                        // Close finishes the activity. A back press only cancels the popup and
                        // leaves the disabled screen open.
                        finish();
                    }
                });

            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        ExitHandler.onExit();
    }

    /**
     * Works depth-first, because File.delete fails on a non-empty directory. The first failed
     * child stops the walk and returns false, leaving the remaining entries in place. A plain file
     * takes a single delete.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * location is a Lottie asset name, speed is the playback speed, and devirsayi is the repeat
     * count. A count of 0 plays once and 1 plays twice. The target activity starts only after the
     * last repeat ends.
     */
    public void acilis(String location, float speed, final Class<?> gecis, int devirsayi, final int itemlayout) {
        // No dismiss listener is set in this method. The entries stay disabled until onResume,
        // even if the dialog is cancelled with back.
        array__favoriler1.setClickable(false);
        array__cikmissorular2.setClickable(false);
        trafikisaretlerilayout.setClickable(false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // The layout must contain a LottieAnimationView with id okanim. Every caller in this class
        // passes popup_ok.
        final View popupView = inflater.inflate(itemlayout, null);
        LottieAnimationView xprogressbar = popupView.findViewById(R.id.okanim);
        xprogressbar.setAnimation(location);
        xprogressbar.setSpeed(speed);
        xprogressbar.setRepeatCount(devirsayi);
        AlertController.AlertParams params = builder.P;
        params.mView = popupView;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        params.mCancelable = true;
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        // Open the target screen once the animation finishes
        xprogressbar.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog is dismissed and the target activity started from the animation end
                // callback. That callback runs only after the last repeat, so the first example's
                // count of 1 opens the screen after the second play.
                dialog.dismiss();
                array__sinavlari0(gecis);
            }
        });
    }

    /**
     * Binds the six menu containers. It must run before any listener is set or setClickable is
     * called in onCreate.
     */
    public void katmanlar() {
        ekmenu0 = (LinearLayout) findViewById(R.id.ekmenu);
        RelativeLayout arkaplan__mainbg = (RelativeLayout) findViewById(R.id.rl_main);
        array__cikmissorular2 = (LinearLayout) findViewById(R.id.cikmissorular);
        trafikisaretlerilayout = (LinearLayout) findViewById(R.id.trafikisaretleri);
        array__favoriler1 = (LinearLayout) findViewById(R.id.favoriler);
        array__dersnotlari3 = (LinearLayout) findViewById(R.id.dersnotlari);
        array__istatislikler4 = (LinearLayout) findViewById(R.id.istatislik);

    }

    /**
     * Builds the preferences and editor used by the first-launch check. It also binds twelve label
     * fields, and text_favoriler is looked up twice, so fonts sets the typeface on that view
     * twice.
     */
    public void tanimlamalar() {

        prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editorprefer = prefer.edit();

        titleekmenutitle6_6 = (TextView) findViewById(R.id.text_ekmenu);
        titleekmenuname6_12 = (TextView) findViewById(R.id.text_ekmenudesc);

        titlearray__favoriler1_1 = (TextView) findViewById(R.id.text_favoriler);
        titlearray__favoriler1_7 = (TextView) findViewById(R.id.text_favoriler);

        titlearray__trafikisaretleri3_3 = (TextView) findViewById(R.id.text_trafikisaretleri);
        titlearray__trafikisaretleri3_9 = (TextView) findViewById(R.id.text_trafikisaretleriaciklama);

        titlearray__cikmissorular2_8 = (TextView) findViewById(R.id.text_cikmissorularaciklama);
        titlearray__cikmissorular2_2 = (TextView) findViewById(R.id.text_cikmissorular);

        titlearray__dersnotlari4_4 = (TextView) findViewById(R.id.text_dersnotlari);
        titlearray__dersnotlari4_11 = (TextView) findViewById(R.id.text_dersnotlariaciklama);

        titlearray__istatislikler5_5 = (TextView) findViewById(R.id.text_istatislik);
        titlearray__istatislikler5_12 = (TextView) findViewById(R.id.text_istatislikaciklama);

    }

    /**
     * Requires tanimlamalar to have run first, since each label it touches is a field that
     * tanimlamalar fills.
     */
    public void fonts(Typeface gelen) {
        titlearray__cikmissorular2_2.setTypeface(gelen);
        titlearray__cikmissorular2_8.setTypeface(gelen);

        titlearray__trafikisaretleri3_3.setTypeface(gelen);
        titlearray__trafikisaretleri3_9.setTypeface(gelen);

        titlearray__favoriler1_1.setTypeface(gelen);
        titlearray__favoriler1_7.setTypeface(gelen);

        titlearray__dersnotlari4_4.setTypeface(gelen);
        titlearray__dersnotlari4_11.setTypeface(gelen);

        titlearray__istatislikler5_5.setTypeface(gelen);
        titlearray__istatislikler5_12.setTypeface(gelen);

        titleekmenutitle6_6.setTypeface(gelen);
        titleekmenuname6_12.setTypeface(gelen);
    }

    /**
     * No WHERE clause, so every row of secilenler gets the new konu value. Each lesson-picker row
     * calls this just before acilis opens MainDersNotlari.
     */
    public void array__dersnotlari3_updateselectedtopic(int gonderilecekdegeri) {
        String queryup = "UPDATE  secilenler SET konu=" + gonderilecekdegeri + "";
        db.execSQL(queryup);
    }

    @Override
    public void onResume() {

        // Only these three entries are re-enabled, matching the ones acilis and ekmenu disable.
        // After the recovery path in onCreate all entries stay disabled.
        if (!verilerSilindi) {
            array__favoriler1.setClickable(true);
            array__cikmissorular2.setClickable(true);
            trafikisaretlerilayout.setClickable(true);
        }
        super.onResume();
    }

    // Deletes everything in the app's data directory except "lib"
    public void clearApplicationData() {
        // Takes the parent of the cache directory as the app's data directory. The result of each
        // deleteRecursive is ignored, so one failed entry doesn't stop the loop over the others.
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteRecursive(new File(appDir, s));

                }
            }
        }

    }

    /**
     * Opens or creates db.db in private mode. On failure it shows a short toast and leaves db
     * null, which the secilenler probe in onCreate then catches.
     */
    public void dbac() {
        try {
            db = this.openOrCreateDatabase("db.db", MODE_PRIVATE, null);
        } catch (Exception e) {
            Toast.makeText(this, "Veriler Yüklemedi.", Toast.LENGTH_SHORT).show();
        }
    }
}
