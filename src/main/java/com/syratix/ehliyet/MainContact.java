/*
 * Collects a bug report: the user types a mail address and a message, and tapping the send button
 * writes them under a new random key in the Firebase Realtime Database node istekler. A send whose
 * mail is empty after trimming only shows a toast. Otherwise the write is made from the callback
 * of a one-time read of the new key, a short Lottie animation popup confirms the send straight
 * away, and the soft keyboard is hidden.
 */
package com.syratix.ehliyet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.UUID;

public class MainContact extends AppCompatActivity {

    public Typeface font;
    public DatabaseReference dbRef;

    /**
     * Plays the named Lottie animation asset at the given speed in a transparent dialog and
     * dismisses the dialog when the animation ends; it neither waits for nor reports the database
     * write.
     */
    public void showAnimationPopup(Context context, String animationFileName, float speed) {

        View d_view;
        d_view = LayoutInflater.from(context).inflate(R.layout.popup_ok, null);
        LottieAnimationView animationView = d_view.findViewById(R.id.okanim);
        animationView.setAnimation(animationFileName);
        animationView.setSpeed(speed);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        // use the inflated layout as the dialog's content view, cancelable
        AlertController.AlertParams dialogParams = mBuilder.P;
        dialogParams.mView = d_view;
        dialogParams.mViewLayoutResId = 0;
        dialogParams.mViewSpacingSpecified = false;
        dialogParams.mCancelable = true;

        AlertDialog finalDialog = mBuilder.create();
        finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window stays not focusable for its whole life, so the popup never takes input focus
        // from the screen behind it.
        finalDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        finalDialog.show();
        // The listener is added after show; dismissal depends on the animation reaching its end.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finalDialog.dismiss();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_contact);
        // The screen is kept on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        font = Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf");


        Button buton = findViewById(R.id.gonder);
        TextView info = findViewById(R.id.info);
        EditText mail1 = findViewById(R.id.mail);
        EditText metin1 = findViewById(R.id.metin);

        mail1.setTypeface(font);
        metin1.setTypeface(font);
        buton.setTypeface(font);
        info.setTypeface(font);

        // The help text is set in code, replacing the view's text from the layout.
        info.setText("Hata Bildirimi Yaparken Detaylı Şekilde Açıklarsanız Size Daha Yardımcı Olabiliriz. Eğer isterseniz de\n contact@mail.example\n adresine ekran resmi veya video olarak gönderebilirsiniz.");
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap draws a new UUID, so every send, even with the same text, lands under
                // its own child of istekler.
                String myId = UUID.randomUUID().toString();
                dbRef = FirebaseDatabase.getInstance().getReference("istekler").child(myId);

                // Both fields are trimmed, so a mail of only spaces counts as empty; the message
                // may be empty.
                final String mail = mail1.getText().toString().trim();
                final String metin = metin1.getText().toString().trim();

                if (mail.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Mail Boş Olamaz", Toast.LENGTH_SHORT).show();
                } else {

                    dbRef = FirebaseDatabase.getInstance().getReference("istekler").child(myId);
                    // Mail, Metin and Durum are written only when the listener's data callback
                    // runs, under this send's own key (dbRef moves on with the next send). Durum
                    // always starts as false, and the error callback does nothing.
                    final DatabaseReference entryRef = dbRef;
                    entryRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {


                            entryRef.child("Mail").setValue(mail);
                            entryRef.child("Metin").setValue(metin);
                            entryRef.child("Durum").setValue(false);

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
                    // The popup is shown right after the listener is registered, before any
                    // database callback has run, at four times normal speed.
                    showAnimationPopup(MainContact.this, "send.json", 4);
                    InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view holds focus; a new View is created
                    // then so hideSoftInputFromWindow still gets a view to take a window token
                    // from.
                    View view = getCurrentFocus();
                    if (view == null) {
                        view = new View(MainContact.this);
                    }
                    inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }


            }
        });


    }


}
