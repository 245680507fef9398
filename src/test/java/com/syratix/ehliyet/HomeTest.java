/*
 * Checks the home screen's startup and menus: the first launch copies the bundled database and
 * shows a welcome dialog once, the copy is repeated only when the stored version differs, and an
 * unreadable database is deleted, with home disabled and offering to close. The extra menu's
 * buttons each start the expected screen or page and close the menu, rating falls back to a web
 * page when no store app can open it, and a cancelled menu leaves the entries usable. Back on home
 * finishes it and kills the process. Preferences "adx" and "db_ver" hold the welcome and
 * database-version state.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;

import app.exam.adapter.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The app's default preferences, where "adx" and "db_ver" are stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());

    @Test
    public void firstLaunchCopiesTheDatabaseAndWelcomesOnce() {
        home();
        assertEquals("3", sql("SELECT count(*) FROM sinavlist"));
        Dialog welcome = dialog();
        assertTrue(welcome.isShowing());
        assertTrue(text(welcome, R.id.aciklama).startsWith("Merhabalar Hoş Geldin!"));
        tap(welcome.findViewById(R.id.ok));
        assertFalse(welcome.isShowing());
        // Dismissing the welcome dialog records it in "adx".
        assertEquals(1, prefs.getInt("adx", 0));

        home();
        // A second launch shows no new dialog; the latest is still the welcome.
        assertSame(welcome, dialog());
    }

    @Test
    public void databaseIsCopiedAgainOnlyWhenItsVersionDiffers() {
        home();
        db().execSQL("DELETE FROM sinavlist");
        new DatabaseHelper(app());
        // With the version unchanged, the emptied table is not refilled.
        assertEquals("0", sql("SELECT count(*) FROM sinavlist"));

        prefs.edit().putInt("db_ver", 1).commit();
        new DatabaseHelper(app());
        // A stale stored version triggers the copy and stores the current version, 2.
        assertEquals("3", sql("SELECT count(*) FROM sinavlist"));
        assertEquals(2, prefs.getInt("db_ver", 0));
    }

    @Test
    public void unreadableSelectionsClearTheDataAndOfferToClose() {
        SQLiteDatabase old = db();
        // A table without the expected columns, under the current version, so it is not replaced
        // by a copy.
        old.execSQL("CREATE TABLE sinavlist (id INTEGER)");
        old.close();
        prefs.edit().putInt("db_ver", 2).commit();

        MainActivity home = home();
        // The unreadable database file is deleted.
        assertFalse(app().getDatabasePath("db.db").exists());
        // The home entries are disabled.
        assertFalse(home.findViewById(R.id.istatislik).isClickable());
        Dialog popup = dialog();
        assertEquals("Kapat", text(popup, R.id.ok));
        tap(popup.findViewById(R.id.ok));
        assertTrue(home.isFinishing());
    }

    @Test
    public void extraMenuOpensContactRatingPrivacyAndOtherApps() {
        MainActivity home = home();
        assertEquals(MainContact.class.getName(), extra(home, R.id.contact).getComponent().getClassName());
        assertEquals("market://details?id=com.example.ehliyet", extra(home, R.id.puanla).getDataString());
        assertEquals("https://www.app-docs.example/sozlesme.pdf", extra(home, R.id.deneme1).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", extra(home, R.id.deneme2).getDataString());

        // without a store app, rating falls back to the web page
        String page = "https://play.google.com/store/apps/details?id=com.example.ehliyet";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With activity checking on, an intent nothing resolves fails to start, so the store link
        // fails and only the registered browser page can open.
        shadowOf(app()).checkActivities(true);
        assertEquals(page, extra(home, R.id.puanla).getDataString());
    }

    @Test
    public void cancelledExtraMenuLeavesTheEntriesUsable() {
        MainActivity home = home();
        tap(home.findViewById(R.id.ekmenu));
        // Cancelling rather than choosing a button must still re-enable the entries.
        dialog().cancel();
        idle();
        assertTrue(home.findViewById(R.id.favoriler).isClickable());
        assertTrue(home.findViewById(R.id.cikmissorular).isClickable());
        assertTrue(home.findViewById(R.id.trafikisaretleri).isClickable());
    }

    @Test
    public void backFinishesHomeAndEndsTheProcess() {
        MainActivity home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Taps the extra menu's button and tells what it started; the menu closes. */
    private static Intent extra(MainActivity home, int button) {
        tap(home.findViewById(R.id.ekmenu));
        Dialog menu = dialog();
        tap(menu.findViewById(button));
        assertFalse(menu.isShowing());
        // Consuming the started intent keeps it from being seen by a later call.
        return shadowOf(app()).getNextStartedActivity();
    }
}
