/*
 * Lists the lesson-note topics of one lesson from the local db.db database and opens a topic's
 * summary in MainOzet when tapped. The starting lesson is the konu value of the first secilenler
 * row; its name comes from dersnotlari and its topics from dersnotlarialt. Tapping the lesson name
 * or the description opens a four-item drop-down menu, and choosing an item plays a book animation
 * whose end reloads the name and the topic list for lessons 1 to 4. initViews opens the database,
 * so it has to run before any of the load methods.
 */
package com.syratix.ehliyet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.exam.adapter.TopicCursorAdapter;
import app.powermenu.ItemSelectListener;
import app.powermenu.MenuAnimation;
import app.powermenu.MenuItem;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.powermenu.PowerMenu;

public class MainDersNotlari extends AppCompatActivity {

    public SQLiteDatabase database;
    public TextView lessonName, descView;
    public ListView listView;
    public TopicCursorAdapter topicAdapter;
    public String topicName, topicQuery;
    public int selectedId;
    public Typeface font;
    public PowerMenu powerMenu;
    public SharedPreferences prefs;
    /**
     * Default item listener given to the menu builder: it shows the 1-based item number in a toast
     * and closes the menu.
     */
    public ItemSelectListener<MenuItem> menuListener = new ItemSelectListener() {
        @Override

        public void onItemSelected(int position, Object item) {

            Toast.makeText(getApplicationContext(), "" + (position + 1), Toast.LENGTH_SHORT).show();
            powerMenu.dismiss();

        }
    };

    /**
     * repeatCount is the animation repeat count and must stay finite, because the reload and the dismiss run
     * only in onAnimationEnd. lessonId selects the lesson to load.
     */
    public void showAnimationPopup(String animationFileName, float speed, int repeatCount, int lessonId) {

        View d_view;
        d_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_ok, null);
        LottieAnimationView animationView = d_view.findViewById(R.id.okanim);
        animationView.setAnimation(animationFileName);
        animationView.setSpeed(speed);
        animationView.setRepeatCount(repeatCount);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // use the inflated layout as the dialog's content view, cancelable
        AlertController.AlertParams dialogParams = mBuilder.P;
        dialogParams.mView = d_view;
        dialogParams.mViewLayoutResId = 0;
        dialogParams.mViewSpacingSpecified = false;
        dialogParams.mCancelable = true;

        AlertDialog finalDialog = mBuilder.create();
        finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        finalDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        finalDialog.show();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // selectedId is re-read from secilenler rather than set to lessonId, while the
                // name and the topics come from lessonId.
                loadSelectedId();
                loadLessonName(lessonId);
                loadTopics(lessonId);

                finalDialog.dismiss();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ders_notlari);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        font = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");

        // initViews must come first: it opens the database and finds the views that applyFonts and
        // the load methods use.
        initViews();
        applyFonts();

        // The three loads run in this order because the lesson name and the topics both use the
        // selectedId just read.
        loadSelectedId();
        loadLessonName(selectedId);
        loadTopics(selectedId);

        lessonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPowerMenu();
            }
        });
        descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPowerMenu();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's own text views supply the ids and the name, trimmed, which are
                // passed to MainOzet as String extras.
                TextView txt_view1 = view.findViewById(R.id.idd);
                TextView txt_view3 = view.findViewById(R.id.alanid);
                TextView txt_view2 = view.findViewById(R.id.konuadi);

                String adi = txt_view2.getText().toString().trim();
                String alanid = txt_view3.getText().toString().trim();
                String idd = txt_view1.getText().toString().trim();

                Intent in = new Intent(getApplicationContext(), MainOzet.class);
                in.putExtra("str_idd", idd);
                in.putExtra("str_adi", adi);
                in.putExtra("str_alanid", alanid);
                startActivity(in);

            }
        });
    }

    public void loadSelectedId() {
        // Only the konu column of the first secilenler row is used.
        String sql = "SELECT ID _id, id, konu,isaret, sinavid,renk,font,konuadi,isaretadi FROM secilenler";

        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        selectedId = cursor.getInt(cursor.getColumnIndexOrThrow("konu"));
        cursor.close();
    }

    /**
     * The cursor is handed to the adapter and stays open while the list is shown. Each call builds
     * a new adapter and closes the previous one's cursor.
     */
    public void loadTopics(int id) {
        if (topicAdapter != null) topicAdapter.changeCursor(null);
        // Example: id 3 lists the dersnotlarialt rows with alan=3.
        topicQuery = "SELECT ID as _id,id,alan,konuadi FROM dersnotlarialt WHERE alan=" + id;
        topicAdapter = new TopicCursorAdapter(getApplicationContext(), database.rawQuery(topicQuery, null));
        listView.setAdapter(topicAdapter);

    }

    public void loadLessonName(int konu) {
        // Example: konu 2 reads the dersnotlari row with id 2 and shows its alan value as the
        // lesson name.
        String sql = "SELECT ID _id, alan,id FROM dersnotlari WHERE id=" + konu;
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        topicName = cursor.getString(cursor.getColumnIndexOrThrow("alan"));
        cursor.close();
        lessonName.setText(topicName);
    }

    @Override
    public void onDestroy() {
        // The list's cursor and the database are released with the screen.
        topicAdapter.changeCursor(null);
        // The database is closed after the list's cursor, which reads from it, has been released.
        database.close();
        super.onDestroy();
    }

    public void initViews() {
        // db.db is opened in private mode and stays open until onDestroy.
        database = openOrCreateDatabase("db.db", MODE_PRIVATE, null);
        descView = findViewById(R.id.desc);
        lessonName = findViewById(R.id.dersadi);
        listView = findViewById(R.id.listdersnotlari);

        ItemSelectListener<MenuItem> selectListener = menuListener;

        PowerMenu.Builder menuBuilder = new PowerMenu.Builder(this);
        // The item order matters: item position p maps to lesson id p + 1 in showPowerMenu.
        menuBuilder.menuItems.add(new MenuItem("İlk Yardım"));
        menuBuilder.menuItems.add(new MenuItem("Trafik ve Çevre"));
        menuBuilder.menuItems.add(new MenuItem("Motor ve Araç"));
        menuBuilder.menuItems.add(new MenuItem("Trafik Adabı"));
        menuBuilder.menuTextColor = ContextCompat.getColor(menuBuilder.context, R.color.n_gri);
        menuBuilder.menuColor = ContextCompat.getColor(menuBuilder.context, R.color.n_siyah);
        menuBuilder.textPadding = 2;
        menuBuilder.setOnMenuItemClickListener(selectListener);
        menuBuilder.setAnimation(MenuAnimation.ELASTIC_TOP_RIGHT);
        powerMenu = menuBuilder.build();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit();
        prefs.getInt("showdesc", 0);

    }

    public void applyFonts() {
        descView.setTypeface(font);
        lessonName.setTypeface(font);
    }

    public void showPowerMenu() {

        // An open menu is closed first so it is shown fresh, anchored under lessonName with an x
        // offset of -370.
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        }
        powerMenu.showAsDropDown(lessonName, -370, 0);
        // A new click listener is set on the menu each time it opens.
        powerMenu.setOnMenuItemClickListener(new ItemSelectListener() {

            @Override

            public void onItemSelected(int position, Object item) {


                // selectedId is set to 0 just before the checks, so for any of the four items the
                // comparison holds; position 0 gives a = 1 and loads lesson 1.
                selectedId = 0;
                int a = position + 1;
                if (a == 1) {
                    if (a != selectedId) {
                        // Speed 2 and repeat count 0 play the animation once; the reload happens
                        // when it ends.
                        showAnimationPopup("openbook.json", 2, 0, a);
                    }

                } else if (a == 2) {
                    if (a != selectedId) {
                        showAnimationPopup("openbook.json", 2, 0, a);
                    }

                } else if (a == 3) {
                    if (a != selectedId) {
                        showAnimationPopup("openbook.json", 2, 0, a);
                    }

                } else if (a == 4) {
                    if (a != selectedId) {
                        showAnimationPopup("openbook.json", 2, 0, a);
                    }
                }


                // The menu is closed right after the choice, while the popup animation is still
                // playing.
                powerMenu.dismiss();
            }
        });
    }
}
