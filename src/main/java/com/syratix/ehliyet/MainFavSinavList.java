/*
 * Lists the sinavlist rows whose favorimi column is "favori", and lets the user filter, open,
 * unmark and reset them. initViews opens db.db, and the activity keeps one SQLiteDatabase and one
 * ExamListAdapter built from the current query string. refreshList, the animation dialog and the
 * reset dialog each replace that adapter, first calling changeCursor(null) to close the old
 * cursor. A long-press opens a PowerMenu whose first two items write favorimi for the row's tarih,
 * and a tap starts MainExam with the row's id, name and question count. The two switches choose
 * which cozuldumu values are listed, and onDestroy releases the cursor and the database, so
 * initViews must run before any list work.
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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.ExamListAdapter;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuItem;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.powermenu.PowerMenu;

public class MainFavSinavList extends AppCompatActivity
{

    /**
     * Filter toggles: solved alone limits the list to cozuldumu=1 and unsolved alone to
     * cozuldumu=0; with both on, every favourite is shown (see refreshList).
     */
    public Switch solvedSwitch,unsolvedSwitch;
    public TextView descriptionView;
    public ListView listView;
    /**
     * Owns the live cursor; it is replaced rather than re-queried, and each replacement first
     * closes the previous cursor through changeCursor(null).
     */
    public ExamListAdapter adapter;
    /**
     * Opened in initViews and closed in onDestroy; every query and update on this screen goes
     * through this one handle.
     */
    public SQLiteDatabase database;
    /**
     * Built once in onCreate; its item listener is swapped on every long-press so that it acts on
     * the pressed row.
     */
    public PowerMenu powerMenu;
    public Typeface typeface;
    /**
     * The SELECT last used to fill the list; showOkAnimation re-runs it, so the list keeps the
     * current switch filter after an edit.
     */
    public String query;


    /**
     * Plays the Lottie asset fileName at the given speed in a transparent, cancelable dialog; when
     * the animation ends it closes the dialog and rebuilds the list from query, so the favorimi
     * change just written shows up.
     */
    public void showOkAnimation(String fileName, float speed) {
        View customView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_ok,null);
        LottieAnimationView animView=customView.findViewById(R.id.okanim);
        animView.setAnimation(fileName);
        animView.setSpeed(speed);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // The builder's AlertParams are set directly so that the inflated view is the whole dialog
        // content, with no layout resource and no extra spacing.
        AlertController.AlertParams params=builder.P;
        params.mView=customView;
        params.mViewLayoutResId=0;
        params.mViewSpacingSpecified=false;
        params.mCancelable=true;
        final AlertDialog dialog=builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other two dialogs, this flag is never cleared, so the animation dialog never
        // takes input focus from the activity.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
                // The current cursor is closed before the replacement adapter opens a fresh one on
                // the same query.
                adapter.changeCursor(null);
                adapter =new ExamListAdapter(getApplicationContext(),database.rawQuery(query, null));
                listView.setAdapter(adapter);
            }
        });


    }

    /**
     * Asks for confirmation with message s; the button, relabelled SIFIRLA, runs the reset and
     * reloads the list. Touching outside cancels the dialog and leaves the data untouched.
     */
    public void showResetDialog(String s)
    {
        View customView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist,null);
        TextView message=customView.findViewById(R.id.aciklama);
        Button close=customView.findViewById(R.id.ok);
        message.setTypeface(typeface);
        close.setTypeface(typeface);
        message.setText(s);
        close.setText("SIFIRLA");
        message.setBackgroundResource(R.drawable.shapetexthelp);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        AlertController.AlertParams params=builder.P;
        params.mView=customView;
        params.mViewLayoutResId=0;
        params.mViewSpacingSpecified=false;
        params.mCancelable=true;
        final AlertDialog dialog=builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // The dialog is shown while not focusable, given the activity's system UI visibility
        // flags, and only then made focusable, so the activity's fullscreen UI state carries over
        // to the dialog.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        dialog.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                try
                {
                    // Unmarks every favourite whose kategori is 1, 2 or 3; rows in any other
                    // category keep their favorimi value.
                    String sqlQuery = "UPDATE sinavlist SET favorimi=\""+"degil"+"\" WHERE (kategori="+1+" OR kategori="+2+" OR kategori="+3+")";
                    database.execSQL(sqlQuery);
                    // A failure while updating the toast or the switches gets its own message,
                    // distinct from a failed UPDATE in the outer catch.
                    try {
                        Toast.makeText(MainFavSinavList.this, "Sıfırlama İşlemi Başarılı.Kayıtlı Sınavlarınız Temizlendi.", Toast.LENGTH_SHORT).show();
                        // setChecked fires the switch listeners only when the state actually
                        // changes; each listener calls refreshList, which ends in the show-all
                        // branch once both switches are on.
                        solvedSwitch.setChecked(true);
                        unsolvedSwitch.setChecked(true);
                    }catch (Exception e)
                    {
                        Toast.makeText(MainFavSinavList.this, "Veriler Sıfırlandı Lütfen Bu Ekrandan Çıkıp Tekrar Giriniz...",Toast.LENGTH_SHORT).show();

                    }

                }
                catch (Exception e)
                {
                    Toast.makeText(MainFavSinavList.this, "Sıfırlama İşlemi Yapılamıyor Lütfen Telefonunuzun Uygulama Ayarlarından Verileri Temizleyiniz.", Toast.LENGTH_SHORT).show();
                }
                // Runs whether the UPDATE succeeded or failed, so the list always matches what is
                // now in the table.
                refreshList();
            }
        });

    }

    /**
     * Shows s in the same popup layout as the reset dialog, with the same focus handling; its
     * button only dismisses the dialog.
     */
    public void showInfoDialog(String s)
    {
        View customView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_sinavlist,null);
        TextView message=customView.findViewById(R.id.aciklama);
        Button close=customView.findViewById(R.id.ok);
        message.setTypeface(typeface);
        close.setTypeface(typeface);
        message.setText(s);
        message.setBackgroundResource(R.drawable.shapetexthelp);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        AlertController.AlertParams params=builder.P;
        params.mView=customView;
        params.mViewLayoutResId=0;
        params.mViewSpacingSpecified=false;
        params.mCancelable=true;
        final AlertDialog dialog=builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        dialog.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sets favorimi to state on every row whose tarih equals idd, with both values bound rather
     * than concatenated. If several rows share that tarih, all of them change; if none match,
     * nothing changes.
     */
    public void updateFavorite(SQLiteDatabase databases, String state,String idd) {
        String query="UPDATE sinavlist SET favorimi=? WHERE tarih=?";
        databases.execSQL(query, new Object[]{state, idd});
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sinav_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        powerMenu = AdHelper.createPowerMenu(this, this, menuListener);


        // Same text as refreshList's both-switches-on branch, so the first list shows every
        // favourite whatever its cozuldumu value.
        query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist"+" WHERE favorimi=\""+"favori"+"\"";
        adapter =new ExamListAdapter(getApplicationContext(),database.rawQuery(query, null));
        listView.setAdapter(adapter);
        // getCount is the row count of the cursor, so with zero favourites the how-to-add hint
        // opens once, when the screen opens.
        final int total_items =adapter.getCount();
        if(total_items == 0)
        {
            showInfoDialog("Favori Listenizde Sınav Yok.\n Eklemek İçin Çıkmış Sorular Menüsünden Herhangi Bir Sınava Uzun Basınız ve Favori Ekle Seçerek Ekleme Yapınız.");
        }

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The pressed row is identified by the text of its tarih view, which
                // updateFavorite matches against the tarih column.
                final String selectedTarih= ((TextView) view.findViewById(R.id.tarih)).getText().toString().trim();
                // Any menu still open from an earlier press is closed first, so only one is ever
                // showing.
                if (powerMenu.isShowing()) {
                    powerMenu.dismiss();
                }

                // The horizontal offset of -370 moves the drop-down to the left of the pressed
                // row.
                powerMenu.showAsDropDown(view,-370,0);
                // This replaces the menuListener given at creation; a new listener is set on each
                // press so that it captures this press's selectedTarih.
                powerMenu.setOnMenuItemClickListener(new ItemSelectListener<MenuItem>()
                {
                    @Override
                    public void onItemSelected(int position, MenuItem item)
                    {
                        // Position 0 gives selected 1, which writes "favori", so the row stays.
                        // Position 1 gives selected 2, which writes "degil" and plays the delete
                        // animation at double speed, after which the reloaded list no longer has
                        // the row. Any later position only closes the menu.
                        int  selected=position+1;
                        if(selected==1)
                        {
                            updateFavorite(database,"favori",selectedTarih);
                            powerMenu.dismiss();
                            showOkAnimation("done.json",1f);
                        }
                        else
                        {
                            if(selected==2)
                            {
                                updateFavorite(database,"degil",selectedTarih);
                                showOkAnimation("delete.json",2f);
                            }
                            powerMenu.dismiss();
                        }

                    }
                });

                // Returning true consumes the long-press, so the item click listener does not also
                // fire.
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getApplicationContext(),MainExam.class);

                TextView idd=(TextView)view.findViewById(R.id.idd);
                TextView sinavadi=(TextView)view.findViewById(R.id.sinavadi);
                TextView sinavsorusayisi=(TextView)view.findViewById(R.id.sorusayisi);


                String str_idd=idd.getText().toString().trim();
                String str_sinavadi=sinavadi.getText().toString().trim();
                // The question count must be plain integer text; Integer.parseInt throws
                // NumberFormatException on anything else.
                int int_sinavsorusayisi=Integer.parseInt(sinavsorusayisi.getText().toString());
                intent.putExtra("str_idd", str_idd);
                intent.putExtra("str_adi", str_sinavadi);
                intent.putExtra("int_total", int_sinavsorusayisi);
                startActivity(intent);
            }
        });

        ImageView help=findViewById(R.id.help);
        ImageView refresh=findViewById(R.id.refresh);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Favorilerinize Sınav Eklemek İçin Sınav Adına Uzun Dokununuz.Kayıt Ettiğiniz Sınavları Anasayfadaki Kayıtlı Sınavlar Menusunden Açabilirsiniz.");
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog("Kaydettiğiniz Sınav Listesini Sıfırlamak İstediğinize Eminseniz Lütfen Sıfırla Tuşuna Basınız. Vazgeçmek İçin Ekranın Boş Bir Yerine Tıklayabilirsiniz.");
            }
        });


        // A change to either switch re-runs refreshList with the new pair of states.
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

    // Reloads the favourites list according to the solved / unsolved switches
    public void refreshList() {
        // The old list's cursor is closed before a new one is queried.
        adapter.changeCursor(null);
        // Set in each branch that reaches the end, and its query also becomes the stored query
        // that showOkAnimation re-runs.
        ExamListAdapter refreshAdapter;
        // Checked switches get the highlight colour and unchecked ones the grey. For example,
        // solved on and unsolved off takes the second branch and lists only favourites with
        // cozuldumu=1.
        if(solvedSwitch.isChecked() && unsolvedSwitch.isChecked())
        {
            solvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            unsolvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist"+" WHERE favorimi=\""+"favori"+"\"";
            refreshAdapter = new ExamListAdapter(getApplicationContext(), database.rawQuery(query, null));

        }
        else if(solvedSwitch.isChecked() && !unsolvedSwitch.isChecked())
        {
            solvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            unsolvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist"+" WHERE cozuldumu=1"+" AND favorimi=\""+"favori"+"\"";
            refreshAdapter = new ExamListAdapter(getApplicationContext(), database.rawQuery(query, null));

        }
        else if(!solvedSwitch.isChecked() && unsolvedSwitch.isChecked())
        {
            unsolvedSwitch.setTextColor(Color.parseColor("#E8BE42"));
            solvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist"+" WHERE cozuldumu=0"+" AND favorimi=\""+"favori"+"\"";
            refreshAdapter = new ExamListAdapter(getApplicationContext(), database.rawQuery(query, null));

        }
        else if(solvedSwitch.isChecked() || unsolvedSwitch.isChecked())
        {
            return;
        }
        else
        {
            // With both switches off, the filter is cozuldumu=3 together with favorimi="favori".
            unsolvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            solvedSwitch.setTextColor(Color.parseColor("#CDCDCD"));
            listView.setAdapter(null);
            query="SELECT ID as _id,id,kategori, tarih, adi, sorusayisi, dogru, yanlis, cozuldumu, cozulmetarihi,favorimi FROM sinavlist"+" WHERE cozuldumu=3"+" AND favorimi=\""+"favori"+"\"";
            refreshAdapter= new ExamListAdapter(getApplicationContext(),database.rawQuery(query, null));
        }
        // The new adapter becomes the shared one, so the next changeCursor(null) closes this
        // cursor.
        adapter=refreshAdapter;
        listView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // The list's cursor and the database are released with the screen.
        adapter.changeCursor(null);
        database.close();
        super.onDestroy();
    }

    /**
     * Binds the switches, title and list, opens db.db in private mode (creating it if absent) and
     * loads the font from assets; onCreate calls it before anything reads database or the
     * switches.
     */
    public void initViews()
    {
        solvedSwitch=findViewById(R.id.cozduklerim);
        unsolvedSwitch=findViewById(R.id.cozmediklerim);
        descriptionView=findViewById(R.id.aciklama);
        listView=findViewById(R.id.sinavlist);
        database=this.openOrCreateDatabase("db.db",MODE_PRIVATE,null);
        typeface=Typeface.createFromAsset(getAssets(),"fonts/nunitosemibold.ttf");
        descriptionView.setTypeface(typeface);
        descriptionView.setText("Favori Kayıtlar");
    }

    /**
     * Handler given to the menu at creation: it toasts the 1-based position and closes the menu.
     * Each long-press replaces it with the row-specific listener.
     */
    public ItemSelectListener<MenuItem> menuListener = new ItemSelectListener<MenuItem>() {
        @Override
        public void onItemSelected(int position, MenuItem item) {
            Toast.makeText(getApplicationContext(), (position + 1) + "" , Toast.LENGTH_SHORT).show();
            powerMenu.dismiss();
        }
    };
}
