/*
 * Checks the long-press power menu on the exam list: longPress() shows the menu under a row, and
 * its three items add a favourite, remove it or cancel. A chosen item writes sinavlist.favorimi at
 * once, but the row's favourite icon changes only after an animation. The tests therefore pause
 * the Choreographer and advance time with play(), so that both the old icon and the new one can be
 * seen.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerMenuTest {

    @Test
    public void longPressOpensTheMenuAtTheRowAndFavoriEkleMarksTheExam() {
        MainSinavList screen = open(R.id.cikmissorular, MainSinavList.class);
        // Row 2 is the third exam, id 3, which the SQL check below reads.
        View row = screen.listView.getChildAt(2);
        PopupWindow menu = longPress(screen.listView, 2);
        assertTrue(screen.powerMenu.isShowing());
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // The menu's window must share the row's window token and sit just under the row, so its y
        // is the row's top on screen plus the row's height.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) menu.getContentView().getRootView().getLayoutParams();
        assertSame(row.getWindowToken(), window.token);
        assertEquals(at[1] + row.getHeight(), window.y);
        ListView items = (ListView) menu.getContentView();
        assertEquals("Favori Ekle,Favori Sil,Vazgeç", rows(items, R.id.item_power_menu_title));
        TextView title = items.getChildAt(0).findViewById(R.id.item_power_menu_title);
        assertEquals(0xFF2B2B2B, title.getCurrentTextColor());

        // With the Choreographer paused, the icon animation only moves when play() advances time.
        ShadowChoreographer.setPaused(true);
        tap(items.getChildAt(0));
        assertFalse(screen.powerMenu.isShowing());
        // The database changes before the animation: favorimi reads favori right after the tap,
        // while the icon stays n_nofavori until 1100 ms have played.
        assertEquals("favori", sql("SELECT favorimi FROM sinavlist WHERE id=3"));
        assertEquals(R.drawable.n_nofavori, favourite(screen, 2));
        play(1100);
        assertEquals(R.drawable.n_favori, favourite(screen, 2));
    }

    @Test
    public void vazgecOnlyClosesAndFavoriSilClearsAfterItsAnimation() {
        MainSinavList screen = open(R.id.cikmissorular, MainSinavList.class);
        Dialog last = dialog();
        // Item 2, Vazgeç, only dismisses: the latest dialog is still the one seen before, and row
        // 1 (id 2) keeps favori.
        tap(item(longPress(screen.listView, 1), 2));
        assertFalse(screen.powerMenu.isShowing());
        assertSame(last, dialog());
        assertEquals("favori", sql("SELECT favorimi FROM sinavlist WHERE id=2"));

        PopupWindow menu = longPress(screen.listView, 1);
        ShadowChoreographer.setPaused(true);
        // Favori Sil sets the flag to degil at once, and its icon flips back after 600 ms, a
        // shorter wait than adding.
        tap(item(menu, 1));
        assertFalse(screen.powerMenu.isShowing());
        assertEquals("degil", sql("SELECT favorimi FROM sinavlist WHERE id=2"));
        assertEquals(R.drawable.n_favori, favourite(screen, 1));
        play(600);
        assertEquals(R.drawable.n_nofavori, favourite(screen, 1));
    }

    private static View item(PopupWindow menu, int index) {
        return ((ListView) menu.getContentView()).getChildAt(index);
    }

    private static int favourite(MainSinavList screen, int row) {
        // Compares the drawable resource that the favourite image's background was created from,
        // not its pixels.
        return shadowOf(screen.listView.getChildAt(row).findViewById(R.id.img_favori).getBackground()).getCreatedFromResId();
    }
}
