/*
 * Starts screens the way the app does and lets their posted work run, so tests can act and then
 * check. Screens come from the launcher intent or from the intent the app started last, and taps,
 * long presses and dialogs are followed by running the main looper. await polls another thread's
 * work with a deadline, and play advances the clock frame by frame. Helpers read view texts, the
 * app's SQLite file through raw queries, and the in-process Firebase database through a one-shot
 * listener.
 */
package com.syratix.ehliyet;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The host's part that the tests share: starting screens as the app does, time and the database. */
final class Host {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The home screen, started from the manifest's launcher intent. */
    static MainActivity home() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails if the manifest's launcher is not the home screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the screen through create, start and resume; idle then runs what that
        // posted.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return home;
    }

    /** The screen the app started last, brought up with the intent it was started with. */
    static <T extends Activity> T next(Class<T> screen) {
        // Removes the intent from the queue, so successive calls see successive starts.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the same intent, so it gets the extras the app put in.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the home entry and, once its animation has played, brings up the screen it starts. */
    static <T extends Activity> T open(int entry, Class<T> screen) {
        tap(home().findViewById(entry));
        return next(screen);
    }

    /** Taps the view and lets the main thread run what it posted. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Long-presses the list's shown row and returns the pop-up window that opened. */
    static PopupWindow longPress(ListView list, int row) {
        // The row index counts shown child views, not adapter positions.
        list.getChildAt(row).performLongClick();
        idle();
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** The text of the view with this id in each shown row of the list, joined by commas. */
    static String rows(ListView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // For example, rows with "2", "3" and "" give "2,3,"; an empty list gives "".
            texts.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), id));
        }
        return texts.toString();
    }

    static void idle() {
        // Runs only tasks that are already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (10 s at most) for another thread's work, letting the main thread run meanwhile. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms and returns at once if already done; it fails after about a thousand
        // sleeps. Each round runs the main looper because the other thread's results may be posted
        // there.
        for (int waited = 0; !done.getAsBoolean(); waited += 10) {
            if (waited > 10_000) throw new AssertionError("timed out");
            Thread.sleep(10);
            idle();
        }
    }

    /** Lets the given time pass on the main thread frame by frame, e.g. for an animation to end. */
    static void play(long millis) {
        // Steps of 16 ms round the time up: 100 ms runs 7 steps, 112 ms in all.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static Dialog dialog() {
        // May return a dialog that has already closed, as tests that assert it is not showing rely
        // on.
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static SQLiteDatabase db() {
        // The same file the app uses, created if missing; tests read and alter it directly.
        return app().openOrCreateDatabase("db.db", Activity.MODE_PRIVATE, null);
    }

    /** The value at the path of the in-process Firebase database, read through a snapshot. */
    static Object read(String path) {
        // A one-element array lets the anonymous listener hand back its result.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener's callback is delivered on the main looper; if it has not run by now, or
        // the read was cancelled, null is returned.
        idle();
        return value[0];
    }

    /** The first column of the query's first row. */
    static String sql(String query, String... args) {
        // The cursor is closed by the try block; the database it came from is left open.
        try (Cursor cursor = db().rawQuery(query, args)) {
            // Null when the query returns no rows.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
