/*
 * Tests the past-exam list (MainSinavList): its rows, the intent that a tap sends to MainExam, the
 * two switches that filter it and the help and reset dialogs. Exam 1 is solved with 2 right and 1
 * wrong, and exams 2 and 3 are unsolved, as the row texts read back. Each switch that is on hides
 * its own kind of exam.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinavListTest {

    @Test
    public void listsEveryExamAndATapOpensIt() {
        ListView list = open(R.id.cikmissorular, MainSinavList.class).listView;
        assertEquals("26.01.2019 - Ocak Sınavı,23.02.2019 - Şubat Sınavı,30.03.2019 - Mart Sınavı",
                rows(list, R.id.sinavadi));
        assertEquals("Çözüldü 2 D / 1 Y,3 - Soru Henüz Çözülmedi,4 - Soru Henüz Çözülmedi",
                rows(list, R.id.sinavbilgileri));

        // The click passes the row view, position 2 and id 3, so the third exam opens.
        list.performItemClick(list.getChildAt(2), 2, 3);
        Intent exam = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainExam.class.getName(), exam.getComponent().getClassName());
        // MainExam gets the id as a String, the exam's name and int_total 4, the same question
        // count the row shows as '4 - Soru'.
        assertEquals("3", exam.getStringExtra("str_idd"));
        assertEquals("30.03.2019 - Mart Sınavı", exam.getStringExtra("str_adi"));
        assertEquals(4, exam.getIntExtra("int_total", 0));
    }

    @Test
    public void switchesFilterSolvedUnsolvedNoneAndBoth() {
        home();
        // home() runs first, and then the list is built directly so that its controller can pause
        // and resume it.
        ActivityController<MainSinavList> controller = Robolectric.buildActivity(MainSinavList.class).setup();
        MainSinavList screen = controller.get();
        // Turning on solvedSwitch hides solved exam 1, which leaves 2 and 3.
        tap(screen.solvedSwitch);
        assertEquals("2,3", rows(screen.listView, R.id.idd));
        // back from an exam, the list keeps the switches' filter
        controller.pause().resume();
        // idle() runs the work that resume posted before the rows are read again.
        idle();
        assertEquals("2,3", rows(screen.listView, R.id.idd));
        tap(screen.unsolvedSwitch);
        // With both switches on, every exam is hidden and rows gives an empty string.
        assertEquals("", rows(screen.listView, R.id.idd));
        tap(screen.solvedSwitch);
        // Turning solvedSwitch off again shows only exam 1, the solved one.
        assertEquals("1", rows(screen.listView, R.id.idd));
        tap(screen.unsolvedSwitch);
        assertEquals("1,2,3", rows(screen.listView, R.id.idd));
    }

    @Test
    public void helpShowsAndResetZeroesTheResults() {
        MainSinavList screen = open(R.id.cikmissorular, MainSinavList.class);
        tap(screen.findViewById(R.id.help));
        Dialog help = dialog();
        assertTrue(help.isShowing());
        assertTrue(text(help, R.id.aciklama).startsWith("Favorilerinize Sınav Eklemek İçin"));
        tap(help.findViewById(R.id.ok));
        assertFalse(help.isShowing());

        // The refresh button asks before zeroing, and its OK button reads SIFIRLA.
        tap(screen.findViewById(R.id.refresh));
        Dialog reset = dialog();
        assertEquals("SIFIRLA", text(reset, R.id.ok));
        tap(reset.findViewById(R.id.ok));
        assertFalse(reset.isShowing());
        // Reset zeroes dogru, yanlis and cozuldumu, so exam 1's row falls back to the unsolved
        // text with its 3 questions.
        assertEquals("0/0/0", sql("SELECT dogru||'/'||yanlis||'/'||cozuldumu FROM sinavlist WHERE id=1"));
        assertEquals("3 - Soru Henüz Çözülmedi", text(screen.listView.getChildAt(0), R.id.sinavbilgileri));
    }
}
