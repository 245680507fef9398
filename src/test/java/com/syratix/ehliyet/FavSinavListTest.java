/*
 * Checks the favourites screen: it lists only favourite exams, filters them with the solved and
 * unsolved switches, removes a row through the long-press menu, and resets all favourites after a
 * confirming dialog, showing a hint when the list is empty.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FavSinavListTest {

    @Test
    public void listsOnlyTheFavourites() {
        MainFavSinavList screen = open(R.id.favoriler, MainFavSinavList.class);
        // Of the bundled exams, only exam 2 is a favourite.
        assertEquals("23.02.2019 - Şubat Sınavı", rows(screen.listView, R.id.sinavadi));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void switchesFilterWithinTheFavourites() {
        MainFavSinavList screen = open(R.id.favoriler, MainFavSinavList.class);
        tap(screen.unsolvedSwitch);
        // The favourite exam is solved, so the unsolved filter shows no rows, while the solved
        // filter shows exam 2.
        assertEquals("", rows(screen.listView, R.id.idd));
        tap(screen.unsolvedSwitch);
        tap(screen.solvedSwitch);
        assertEquals("2", rows(screen.listView, R.id.idd));
    }

    @Test
    public void favoriSilDropsTheRowAfterItsAnimation() {
        ListView list = open(R.id.favoriler, MainFavSinavList.class).listView;
        // A long press opens a pop-up menu whose second row removes the favourite.
        tap(((ListView) longPress(list, 0).getContentView()).getChildAt(1));
        // The row is kept but its favourite flag becomes "degil".
        assertEquals("degil", sql("SELECT favorimi FROM sinavlist WHERE id=2"));
        assertEquals("", rows(list, R.id.idd));
    }

    @Test
    public void resetClearsAllFavouritesAndAnEmptyListShowsTheHint() {
        MainFavSinavList screen = open(R.id.favoriler, MainFavSinavList.class);
        tap(screen.findViewById(R.id.refresh));
        Dialog reset = dialog();
        // The confirm button of the reset dialog reads "SIFIRLA".
        assertEquals("SIFIRLA", text(reset, R.id.ok));
        tap(reset.findViewById(R.id.ok));
        assertEquals("0", sql("SELECT count(*) FROM sinavlist WHERE favorimi='favori'"));
        assertEquals("", rows(screen.listView, R.id.idd));

        open(R.id.favoriler, MainFavSinavList.class);
        // Opening the screen again with no favourites brings up the hint dialog.
        assertTrue(dialog().isShowing());
        assertTrue(text(dialog(), R.id.aciklama).startsWith("Favori Listenizde Sınav Yok."));
    }
}
