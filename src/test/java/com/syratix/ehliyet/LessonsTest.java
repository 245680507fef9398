/*
 * Drives the lesson-notes flow from the home screen: lesson() taps the home notes button, taps one
 * row of the popup that opens, checks that the popup closed and returns the MainDersNotlari it
 * started. The tests then check the lesson stored in secilenler, the topic rows and a topic's HTML
 * summary. They also check the power menu on the lesson title, which switches to another lesson in
 * place.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Process;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Test
    public void lessonOpensItsTopicsAndATopicItsSummary() {
        MainDersNotlari notes = lesson(R.id.trafikbilgi);
        // Tapping the trafikbilgi row stores lesson 3 in secilenler.konu; the row ids do not
        // follow the lesson titles, as the next test's table shows.
        assertEquals("3", sql("SELECT konu FROM secilenler"));
        assertEquals("Motor ve Araç", notes.lessonName.getText().toString());
        assertEquals("Soğutma Sistemi,Yağlama Sistemi", rows(notes.listView, R.id.konuadi));

        // Item 1 is the second topic, Yağlama Sistemi, whose summary is checked below.
        shadowOf(notes.listView).performItemClick(1);
        MainOzet summary = next(MainOzet.class);
        Spanned html = (Spanned) summary.notesView.getText();
        assertTrue(html.toString().startsWith("Motor yağı hareketli parçaları yağlar"));
        // The summary is parsed HTML, and its first span must be a bold StyleSpan covering just
        // the word yağlar; an empty span array would throw here.
        StyleSpan bold = html.getSpans(0, html.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("yağlar", html.subSequence(html.getSpanStart(bold), html.getSpanEnd(bold)).toString());

        // Back from the summary both finishes the activity and kills the process, which
        // ShadowProcess records instead of exiting the test JVM.
        summary.onBackPressed();
        assertTrue(summary.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void eachRowOfTheHomePopupOpensItsLesson() {
        // Rows and titles pair by index: aracgosterge opens İlk Yardım and trafikbilgi opens Motor
        // ve Araç.
        int[] rows = {R.id.aracgosterge, R.id.trafiktanzim, R.id.trafikbilgi, R.id.trafikuyari};
        String[] lessons = {"İlk Yardım", "Trafik ve Çevre", "Motor ve Araç", "Trafik Adabı"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(lessons[i], lesson(rows[i]).lessonName.getText().toString());
        }
    }

    @Test
    public void menuSwitchesTheLessonAfterTheBookAnimation() {
        MainDersNotlari notes = lesson(R.id.trafikbilgi);
        // Tapping the lesson title shows the power menu, which lists all four lessons in the
        // popup's order.
        tap(notes.lessonName);
        assertTrue(notes.powerMenu.isShowing());
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("İlk Yardım,Trafik ve Çevre,Motor ve Araç,Trafik Adabı", rows(menu, R.id.item_power_menu_title));

        // Choosing row 3 (Trafik Adabı) closes the menu, and by the time tap returns the latest
        // dialog is no longer showing and the title and topics belong to the new lesson.
        tap(menu.getChildAt(3));
        assertFalse(notes.powerMenu.isShowing());
        assertFalse(dialog().isShowing());
        assertEquals("Trafik Adabı", notes.lessonName.getText().toString());
        assertEquals("Saygı ve Hoşgörü,Öfke Kontrolü", rows(notes.listView, R.id.konuadi));
    }

    /** Opens the home lesson popup, taps the row and brings up the lesson notes it opens. */
    private static MainDersNotlari lesson(int row) {
        tap(home().findViewById(R.id.dersnotlari));
        Dialog popup = dialog();
        tap(popup.findViewById(row));
        // The popup dismisses itself on the tap, and next() then returns the activity that the row
        // started.
        assertFalse(popup.isShowing());
        return next(MainDersNotlari.class);
    }
}
