/*
 * Lists the rows of the sinavlist table in a ListView and lets the user filter them with two
 * switches, mark a row as favorite from a long-press menu, open a row in MainExam and zero the
 * stored results. refreshList rebuilds the adapter from the switch states and stores the chosen
 * SQL in query, and showAnimationPopup reruns that SQL after a favorite change. The activity owns
 * one SQLiteDatabase, opened in initViews, and one ExamListAdapter cursor at a time. Each rebuild
 * closes the previous cursor with changeCursor(null) before querying again. Both switch listeners,
 * onResume and the reset dialog all go through refreshList.
 */
package com.syratix.ehliyet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.ExamListAdapter;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuItem;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.powermenu.PowerMenu;

public class MainSinavList extends AppCompatActivity {

    public ListView listView;
    public SQLiteDatabase database;
    public Switch solvedSwitch;
    public Switch unsolvedSwitch;
    /**
     * Last SQL run for the list. refreshList sets it for each filter and showAnimationPopup reruns
     * it, so the two stay in step.
     */
    public String query;
    public TextView descriptionView;
    /**
     * Holds the only open list cursor; it is replaced on every rebuild after the old cursor is
     * closed.
     */
    public ExamListAdapter adapter;
    public Typeface typeface;
    /**
     * A single drop-down menu reused for every long-pressed row; its item listener is replaced on
     * each long press.
     */
    public PowerMenu powerMenu;


    /**
     * Item listener handed to AdHelper.createPowerMenu when the menu is built. It toasts the
     * 1-based index (the first item shows 1) and closes the menu; each long press later swaps in
     * its own listener.
     */
    public ItemSelectListener<MenuItem> itemSelectListener = new ItemSelectListener<MenuItem>() {
        @Override
        public void onItemSelected(int index, MenuItem item) {
            Toast.makeText(getApplicationContext(), "" + (1 + index), Toast.LENGTH_SHORT).show();
            powerMenu.dismiss();
        }
    };



    /**
     * Plays the named Lottie asset at the given speed in a borderless dialog, then closes the
     * dialog and reloads the list when the animation ends. The dialog is set up by writing the
     * builder's P fields directly: the inflated view as content, no layout resource, default
     * spacing, and cancelable.
     */
    public void showAnimationPopup(String name, float speed){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_ok, null);

        final LottieAnimationView animView = view.findViewById(R.id.okanim);
        animView.setAnimation(name);
        animView.setSpeed(speed);

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.P.mView = view;
        dialogBuilder.P.mViewLayoutResId = 0;
        dialogBuilder.P.mViewSpacingSpecified = false;
        dialogBuilder.P.mCancelable = true;
        final AlertDialog dialog = dialogBuilder.create();
        // The transparent window background leaves only the animation visible, and the
        // not-focusable flag keeps the dialog from taking input focus.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
                // This reuses the query field, so the list keeps whatever filter refreshList last
                // set. The old list's cursor is closed first.
                adapter.changeCursor(null);
                adapter = new ExamListAdapter(getApplicationContext(), database.rawQuery(query, null));
                listView.setAdapter(adapter);
            }
        });
    }

    /**
     * Confirmation dialog for clearing results. Only the SIFIRLA button changes data; because the
     * dialog is cancelable, tapping outside it backs out with nothing changed.
     */
    public void showResetPopup(String text){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist, null);
        final TextView contentTextView = view.findViewById(R.id.aciklama);
        final Button okButton = view.findViewById(R.id.ok);

        contentTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);

        contentTextView.setText(text);
        contentTextView.setBackgroundResource(R.drawable.shapetexthelp);
        okButton.setText("SIFIRLA");

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.P.mView = view;
        dialogBuilder.P.mViewLayoutResId = 0;
        dialogBuilder.P.mViewSpacingSpecified = false;
        dialogBuilder.P.mCancelable = true;
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        // Copies the activity window's system UI visibility flags onto the dialog's decor view, so
        // the dialog keeps the same bar state as the screen behind it.
        final View decorView = dialog.getWindow().getDecorView();
        decorView.setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(8);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                try {

                    // Three separate statements zero dogru, yanlis and cozuldumu for rows with
                    // kategori 1, 2 or 3, and rows of any other kategori keep their values. If a
                    // later statement fails, the earlier ones stay applied and the outer catch
                    // shows the app-settings message.
                    database.execSQL("UPDATE sinavlist SET dogru=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");
                    database.execSQL("UPDATE sinavlist SET yanlis=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");
                    database.execSQL("UPDATE sinavlist SET cozuldumu=\"0\" WHERE (kategori=1 OR kategori=2 OR kategori=3)");

                    // A failure here comes after the data is already reset, so its message only
                    // asks the user to leave and reopen the screen.
                    try {

                        Toast.makeText(MainSinavList.this , "Sıfırlama İşlemi Başarılı.Listeniz Yenilendi" , Toast.LENGTH_SHORT).show();
                        // checking both switches triggers the list refresh
                        solvedSwitch.setChecked(true);
                        unsolvedSwitch.setChecked(true);



                    }catch (Exception e){

                        Toast.makeText(MainSinavList.this , "Veriler Sıfırlandı Lütfen Bu Ekrandan Çıkıp Tekrar Giriniz..." , Toast.LENGTH_SHORT).show();

                    }

                }catch (Exception e){

                    Toast.makeText(MainSinavList.this , "Sıfırlama İşlemi Sıfırlanmıyor Lütfen Telefonunuzun Uygulama Ayarlarından Verileri Temizleyiniz." , Toast.LENGTH_SHORT).show();

                }
                // Runs whether or not the updates succeeded, so the list shows the table's current
                // state. When setChecked changed a switch, refreshList has already run from that
                // switch's listener and runs once more here.
                refreshList();
            }
        });

    }

    /**
     * Same borderless, transparent dialog as the reset popup, but with no action: the button only
     * closes it.
     */
    public void showHelpPopup(String text){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist, null);
        final TextView contentTextView = view.findViewById(R.id.aciklama);
        final Button okButton = view.findViewById(R.id.ok);

        contentTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);

        contentTextView.setText(text);
        contentTextView.setBackgroundResource(R.drawable.shapetexthelp);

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
            }
        });



    }



    /**
     * Sets favorimi to the given value on every row whose tarih equals the given one, using bound
     * arguments. With no match nothing changes, and rows that share a tarih all change together.
     */
    public void updateFavorite(SQLiteDatabase sqLiteDatabase, String sorgu,String tarih){
        String sql="UPDATE sinavlist SET favorimi=? WHERE tarih=? ";
        sqLiteDatabase.execSQL(sql, new Object[]{sorgu, tarih});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sinav_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the first query, because it opens database and finds the switches and
        // list that the code below uses.
        initViews();


        powerMenu =AdHelper.createPowerMenu(this,this,itemSelectListener);




        // The first load shows every row, using the same query refreshList uses when both switches
        // are on.
        query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist";
        adapter=new ExamListAdapter(getApplicationContext(),database.rawQuery(query,null));
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's tarih text is the key passed to updateFavorite. It is read from the
                // row view, so the item layout must keep that TextView filled.
                final  String tarih = ((TextView)view.findViewById(R.id.tarih)).getText().toString().trim();


                if (powerMenu.isShowing())
                    powerMenu.dismiss();


                // The reused menu opens again under the pressed row, shifted 370 pixels to the
                // left.
                powerMenu.showAsDropDown(view,-370,0);
                // A new listener for each long press captures this row's tarih and replaces the
                // listener from any earlier press.
                powerMenu.setOnMenuItemClickListener(new ItemSelectListener<MenuItem>() {
                    @Override
                    public void onItemSelected(int index, MenuItem item) {

                        // durum is 1-based. 1 marks the row as favori, 2 marks it as degil, and
                        // any other item only calls powerMenu.dismiss().
                        int durum= index + 1;

                        switch(durum)
                        {
                            case 1:
                                updateFavorite(database,"favori",tarih);

                                powerMenu.dismiss();
                                // The list reloads only when this animation ends, so the new
                                // favorimi value appears after the popup closes.
                                showAnimationPopup("done.json",1f);

                                break;
                            case 2:
                                updateFavorite(database,"degil",tarih);
                                // delete.json plays at twice normal speed, so its reload follows
                                // sooner than the favori one.
                                showAnimationPopup("delete.json",2f);

                                powerMenu.dismiss();

                                break;
                            default:
                                powerMenu.dismiss();
                                break;

                        }
                    }
                });


                // Returning true consumes the long press, so the normal item click does not also
                // open MainExam.
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the row's idd text, exam name and question count to MainExam as the
                // extras str_idd, str_adi and int_total.
                Intent intent = new Intent(getApplicationContext() , MainExam.class);
                TextView idd = (TextView)view.findViewById(R.id.idd);
                TextView sinavadi = (TextView)view.findViewById(R.id.sinavadi);
                TextView sorusayisi = (TextView)view.findViewById(R.id.sorusayisi);
                String String_idd = idd.getText().toString().trim();
                String String_sinavadi = sinavadi.getText().toString().trim();
                // The question-count text must be a whole number such as 30. Other text makes
                // parseInt throw NumberFormatException out of this click handler.
                int sru_sayisi = Integer.parseInt(sorusayisi.getText().toString());
                intent.putExtra("str_idd" , String_idd);
                intent.putExtra("str_adi" , String_sinavadi);
                intent.putExtra("int_total" , sru_sayisi);
                startActivity(intent);
            }
        });
        ImageView helpImageView = findViewById(R.id.help);
        ImageView resetImageView = findViewById(R.id.refresh);

        helpImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpPopup("Favorilerinize Sınav Eklemek İçin Sınav Adına Uzun Dokununuz.Kayıt Ettiğiniz Sınavları Anasayfadaki Kayıtlı Sınavlar Menusunden Açabilirsiniz.");

            }
        });

        resetImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showResetPopup("Çözdüğünüz Sınavların Sonuçlarını Sıfırlarsanız Daha Önce Çözdüğünüz Sınavların Bilgileri Kaybolur. Devam Etmek İçin Sıfırla Tuşuna Basınız. Vazgeçmek İçin Ekranın Herhangi Boş Bir Yerine Dokunabilirsiniz.");

            }
        });

        // Each switch change rebuilds the list. setChecked with the switch's current state does
        // not fire this listener, so the reset's setChecked(true) calls trigger a refresh only for
        // switches that were off.
        unsolvedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshList();
            }
        });

        solvedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshList();
            }
        });


    }

    @Override
    public void onResume() {

        // The list is reloaded with the filter the switches show, so results saved in MainExam
        // appear on return.
        refreshList();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The list's cursor and the database are released with the screen.
        adapter.changeCursor(null);
        database.close();
        super.onDestroy();
    }



    /**
     * Binds the views, opens db.db in private mode and loads the font from assets. The queries and
     * text styling elsewhere rely on these fields being set here first.
     */
    public void initViews(){
        solvedSwitch = findViewById(R.id.cozduklerim);
        unsolvedSwitch = findViewById(R.id.cozmediklerim);
        descriptionView = findViewById(R.id.aciklama);
        listView = findViewById(R.id.sinavlist);
        database = openOrCreateDatabase("db.db",MODE_PRIVATE,null);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");
        solvedSwitch.setTypeface(typeface);
        unsolvedSwitch.setTypeface(typeface);
        descriptionView.setTypeface(typeface);
        descriptionView.setText("Sınav Listesi");
    }

    /**
     * Picks one of four queries from the two switches. Both on lists all rows, only the solved
     * switch lists cozuldumu=1, only the unsolved switch lists cozuldumu=0, and both off uses the
     * cozuldumu=3 query. A checked switch gets text color #E8BE42 and an unchecked one #CDCDCD.
     */
    public void refreshList(){
        // The old list's cursor is closed before a new one is queried.
        adapter.changeCursor(null);

        if(solvedSwitch.isChecked() && unsolvedSwitch.isChecked()) {
            // Both
            solvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            unsolvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            // Detaching first keeps the list from drawing through the adapter whose cursor was
            // just closed.
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist";
            adapter=new ExamListAdapter(getApplicationContext(),database.rawQuery(query,null));

        }else if(solvedSwitch.isChecked() && !unsolvedSwitch.isChecked()){
            // Solved
            solvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            unsolvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist WHERE cozuldumu=1";
            adapter=new ExamListAdapter(getApplicationContext(),database.rawQuery(query,null));
        }else if(!solvedSwitch.isChecked() && unsolvedSwitch.isChecked()){
            // Unsolved
            unsolvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            solvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist WHERE cozuldumu=0";
            adapter=new ExamListAdapter(getApplicationContext(),database.rawQuery(query,null));
        }else{
            if(solvedSwitch.isChecked() || unsolvedSwitch.isChecked()){
                return;
            }
            // None
            unsolvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            solvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist WHERE cozuldumu=3";
            adapter=new ExamListAdapter(getApplicationContext(),database.rawQuery(query,null));
        }
        // Each branch that reaches this line has built a new adapter, which now becomes the list's
        // adapter.
        listView.setAdapter(adapter);

    }


}
