package com.syratix.ehliyet;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstLaunchCopiesTheDatabaseAndWelcomesOnce() {
        MainActivity home = home();
        assertTrue(app().getDatabasePath("db.db").exists());
        assertEquals("3", sql("SELECT count(*) FROM sinavlist"));
        Dialog welcome = dialog();
        assertTrue(welcome.isShowing());
        assertTrue(text(welcome, R.id.aciklama).startsWith("Merhabalar Hoş Geldin!"));
        tap(welcome.findViewById(R.id.ok));
        assertFalse(welcome.isShowing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertEquals(1, prefs.getInt("adx", 0));

        home();
        assertSame(welcome, dialog());
    }

    @Test
    public void entryOpensItsScreenAfterTheAnimation() {
        MainActivity home = home();
        ShadowChoreographer.setPaused(true);
        tap(home.findViewById(R.id.cikmissorular));
        // car.json lasts 2 s, played at speed 3
        play(600);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        play(600);
        MainSinavList list = next(MainSinavList.class);
        assertEquals(3, list.listView.getAdapter().getCount());
    }
}
