/*
 * Shows the result of a finished exam: a grid of per-question answers read from the test table,
 * the correct, wrong and score counts passed in by the launching intent, and buttons to close the
 * screen or open statistics. Tapping a grid cell calls showQuestionDialog with the 1-based
 * question number. That call reads the question from sorular and the stored answers from test
 * through the database opened in onCreate, fills the activity's shared question fields, and shows
 * the question in a dialog with the correct option highlighted. The database and the grid's cursor
 * stay open for the life of the screen and are released in onDestroy.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exam.adapter.AdHelper;
import app.exam.adapter.AnswerCursorAdapter;

import org.apache.commons.text.StringEscapeUtils;

public class MainAfterExam extends AppCompatActivity {

    public GridView gridTable;
    public TextView finishButton, infoButton, secondItem, correctView, wrongView, scoreView;
    /**
     * examNo comes from the sinavno extra and is pasted unquoted into the question query; query
     * keeps the text of the last query built by showQuestionDialog.
     */
    public String query, examNo;
    /**
     * These hold the question last opened in the dialog and are overwritten by each
     * showQuestionDialog call.
     */
    public String question, answerA, answerB, answerC, answerD, image, extra;
    /**
     * Filled from intent extras by loadResultExtras, each defaulting to 0 when its extra is
     * absent.
     */
    public int score, wrongCount, correctCount;
    public SQLiteDatabase database;
    public Typeface font;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_after_exam);
        initViews();

        // An interstitial ad is requested as the screen opens, using the ad unit id kept in the
        // gecis string resource.
        new AdHelper().showInterstitialAd(getString(R.string.gecis), getApplicationContext(), null);

        // db.db is opened in private mode and stays open until onDestroy, because the grid's
        // cursor and every dialog query read from it.
        database = openOrCreateDatabase("db.db", MODE_PRIVATE, null);

        // ID is aliased to _id, the column name Android's cursor adapters require; each row of
        // test supplies the correct and the given answer for a grid cell.
        String sql = "SELECT ID as _id, id,dogrucevap,anlikcevap FROM test";
        final Cursor cursor = database.rawQuery(sql, null);
        // The adapter takes this cursor over, and it stays open until onDestroy swaps it for null.
        final AnswerCursorAdapter cursorAdapter = new AnswerCursorAdapter(this, cursor);
        gridTable.setAdapter(cursorAdapter);

        // The extras are read before the labels are set, and examNo has to be loaded before any
        // grid tap can open a dialog.
        loadResultExtras();
        correctView.setText("Doğru : " + correctCount);
        wrongView.setText("Yanlış : " + wrongCount);
        scoreView.setText("Puan : " + score);

        gridTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions start at 0 while question numbers start at 1: tapping the fifth
                // cell passes 5, which selects kacincisoru=5 in sorular and id=5 in test.
                showQuestionDialog(MainAfterExam.this, position + 1);
            }
        });


        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity, after which onDestroy's cleanup runs.
                finish();
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics screen opens on top, leaving this result screen in place.
                startActivity(new Intent(getApplicationContext(), MainStatics.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The grid's cursor and the database are released with the screen.
        ((AnswerCursorAdapter) gridTable.getAdapter()).changeCursor(null);
        // The database is closed only after the cursor reading from it has been released.
        database.close();
        super.onDestroy();
    }

    /**
     * Missing count extras give 0, so the labels then show 0.
     */
    public void loadResultExtras() {
        examNo = getIntent().getStringExtra("sinavno");
        score = getIntent().getIntExtra("puan", 0);
        wrongCount = getIntent().getIntExtra("yanlis", 0);
        correctCount = getIntent().getIntExtra("dogru", 0);
    }

    public void initViews() {
        gridTable = findViewById(R.id.tablo);
        finishButton = findViewById(R.id.finishbtn);
        infoButton = findViewById(R.id.infoexam);
        secondItem = findViewById(R.id.seconditem);
        correctView = findViewById(R.id.dogruitem);
        wrongView = findViewById(R.id.yanlisitem);
        scoreView = findViewById(R.id.puanitem);
        // The font is loaded once here and kept in the font field, which showQuestionDialog also
        // applies to the dialog's text views.
        font = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");
        finishButton.setTypeface(font);
        infoButton.setTypeface(font);
        secondItem.setTypeface(font);
        correctView.setTypeface(font);
        wrongView.setTypeface(font);
        scoreView.setTypeface(font);
    }


    /**
     * Although static, this queries the given activity's database (opened in onCreate) and
     * overwrites its fields (query, question, answers, image, extra). font must already be set by
     * initViews.
     */
    public static void showQuestionDialog(final MainAfterExam mainAfterExam, final int i) {
        // A new dialog layout is inflated on every tap, so colors and backgrounds set below never
        // carry over from an earlier question.
        View dialogView2 = LayoutInflater.from(mainAfterExam.getApplicationContext()).inflate(R.layout.activity_question, null);

        TextView questionView = dialogView2.findViewById(R.id.question2);
        TextView answerView1 = dialogView2.findViewById(R.id.answera);
        TextView answerView2 = dialogView2.findViewById(R.id.answerb);
        TextView answerView3 = dialogView2.findViewById(R.id.answerc);
        TextView answerView4 = dialogView2.findViewById(R.id.answerd);
        final TextView infoView = dialogView2.findViewById(R.id.info);
        final ImageView imageView = dialogView2.findViewById(R.id.rsiv);
        final String ddogrucevap;
        String danlikcevap;

        // All text starts in #E8BE42; the correct option is switched to white further down.
        questionView.setTextColor(Color.parseColor("#E8BE42"));
        answerView1.setTextColor(Color.parseColor("#E8BE42"));
        answerView2.setTextColor(Color.parseColor("#E8BE42"));
        answerView3.setTextColor(Color.parseColor("#E8BE42"));
        answerView4.setTextColor(Color.parseColor("#E8BE42"));

        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(mainAfterExam);
        // use the inflated layout as the dialog's content view
        AlertController.AlertParams dialogParams = mBuilder.P;
        dialogParams.mView = dialogView2;
        dialogParams.mViewLayoutResId = 0;
        dialogParams.mViewSpacingSpecified = false;
        // The dialog is created up front but shown only after its content views have been filled.
        final Dialog mDialog = mBuilder.create();
        // Example: examNo 3 and i 7 give WHERE sinavno=3 AND kacincisoru=7; only the first row of
        // the result is read.
        mainAfterExam.query = "SELECT ID as _id,id,soru,cevapa,cevapb,cevapc,cevapd,dogrucevap,resim,ek,sinavno,kacincisoru,aciklama FROM " +
                "sorular WHERE sinavno=" + mainAfterExam.examNo + " AND kacincisoru=" + i;
        final Cursor cursor = mainAfterExam.database.rawQuery(mainAfterExam.query, null);

        cursor.moveToFirst();
        mainAfterExam.question = cursor.getString(cursor.getColumnIndex("soru"));
        cursor.moveToFirst();
        mainAfterExam.extra = cursor.getString(cursor.getColumnIndex("ek"));
        // Each option gets a letter prefix such as "A) "; the highlighting below finds the correct
        // option by matching this prefix.
        mainAfterExam.answerA = "A) " + cursor.getString(cursor.getColumnIndexOrThrow("cevapa"));
        mainAfterExam.answerB = "B) " + cursor.getString(cursor.getColumnIndexOrThrow("cevapb"));
        mainAfterExam.answerC = "C) " + cursor.getString(cursor.getColumnIndexOrThrow("cevapc"));
        mainAfterExam.answerD = "D) " + cursor.getString(cursor.getColumnIndexOrThrow("cevapd"));
        mainAfterExam.image = cursor.getString(cursor.getColumnIndex("resim"));
        ddogrucevap = cursor.getString(cursor.getColumnIndexOrThrow("dogrucevap")) + ")";
        cursor.close();

        infoView.setText("Soru : " + i);

        // The correct letter and the user's answer come from the test row with id i, not from
        // sorular, so the highlight follows the same data as the grid cell.
        String infoQuery = "SELECT ID as _id, id,dogrucevap,anlikcevap FROM test WHERE id=" + i;
        Cursor Cursor_infoQuery = mainAfterExam.database.rawQuery(infoQuery, null);
        Cursor_infoQuery.moveToFirst();
        String dogru = Cursor_infoQuery.getString(Cursor_infoQuery.getColumnIndexOrThrow("dogrucevap"));
        Cursor_infoQuery.moveToFirst();

        danlikcevap = Cursor_infoQuery.getString(Cursor_infoQuery.getColumnIndexOrThrow("anlikcevap"));
        Cursor_infoQuery.close();

        // Writes the given answer, the correct letter and the question number to standard output.
        System.out.println("ASD " + danlikcevap + " " + dogru + " " + i);

        answerView1.setTypeface(mainAfterExam.font);
        answerView2.setTypeface(mainAfterExam.font);
        answerView3.setTypeface(mainAfterExam.font);
        answerView4.setTypeface(mainAfterExam.font);
        questionView.setTypeface(mainAfterExam.font);
        infoView.setTypeface(mainAfterExam.font);

        // Questions whose text is exactly (resim var) are shown as an image; the drawable is
        // looked up by the name in resim, and getIdentifier returns 0 when no drawable has that
        // name.
        if (mainAfterExam.question.equals("(resim var)")) {
            if (mainAfterExam.extra == null) {
                // Without ek text the question text view is left empty and the image is sized to
                // its content.
                imageView.setImageResource(mainAfterExam.getResources().getIdentifier(mainAfterExam.image, "drawable", mainAfterExam.getPackageName()));
                questionView.setText("");
                imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                questionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                questionView.setText(mainAfterExam.extra);
                questionView.setText("");
                imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // With ek text the image spans the parent's width and ek takes the place of the
                // question text.
                questionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setImageResource(mainAfterExam.getResources().getIdentifier(mainAfterExam.image, "drawable", mainAfterExam.getPackageName()));
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageParams.addRule(RelativeLayout.BELOW, R.id.rsiv);
                imageView.setLayoutParams(imageParams);
                questionView.setText(mainAfterExam.extra);
            }
        } else {
            // A text question hides the image by giving it zero height and no drawable, and HTML
            // entities in the text are decoded, so &amp; is shown as &.
            questionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            questionView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.getLayoutParams().height = 0;
            imageView.setImageResource(0);
            String finalsoru = StringEscapeUtils.unescapeHtml4(mainAfterExam.question);
            questionView.setText(finalsoru);
        }
        answerView1.setText(mainAfterExam.answerA);
        answerView2.setText(mainAfterExam.answerB);
        answerView3.setText(mainAfterExam.answerC);
        answerView4.setText(mainAfterExam.answerD);


        // In both branches the option whose label starts with the correct letter gets the
        // correct-answer background and white text; an option's own text does not count.
        if (danlikcevap.contains(dogru)) {
            // Example: if dogru is C, the labels starting A) and B) fail and answerView3 is
            // colored; the else-if chain colors at most one option.
            if (answerView1.getText().toString().startsWith(dogru)) {
                answerView1.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView1.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (answerView2.getText().toString().startsWith(dogru)) {
                answerView2.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView2.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (answerView3.getText().toString().startsWith(dogru)) {
                answerView3.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView3.setTextColor(Color.parseColor("#FFFFFF"));

            } else if (answerView4.getText().toString().startsWith(dogru)) {
                answerView4.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView4.setTextColor(Color.parseColor("#FFFFFF"));
            }

        } else {
            if (answerView1.getText().toString().startsWith(dogru)) {
                answerView1.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView1.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (answerView2.getText().toString().startsWith(dogru)) {
                answerView2.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView2.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (answerView3.getText().toString().startsWith(dogru)) {
                answerView3.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView3.setTextColor(Color.parseColor("#FFFFFF"));

            } else if (answerView4.getText().toString().startsWith(dogru)) {
                answerView4.setBackgroundResource(R.drawable.soruarkaplandogru);
                answerView4.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }


        // A transparent window background: only the inflated layout's own background is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown while its window is not focusable, takes the activity's system UI
        // visibility flags, and only then becomes focusable, so its window matches the screen's
        // system bar state before it takes focus.
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.show();
        mDialog.getWindow().getDecorView()
                .setSystemUiVisibility(mainAfterExam.getWindow().getDecorView().getSystemUiVisibility());
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }
}
