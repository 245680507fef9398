/*
 * Tests the statistics screen (MainStatics) opened from the home screen: the overall rate and
 * verdict, the right and wrong bars, the per-exam list and the reset dialog. The shared data has 3
 * answers, 2 right and 1 wrong. The other tests rewrite sinavlist directly and then build the
 * screen to reach the passing and all-wrong cases.
 */
package com.syratix.ehliyet;

import android.content.res.Resources;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaticsTest {

    @Test
    public void statisticsFromHomeShowTheRateAndReset() {
        MainActivity home = home();
        // While the Choreographer is paused, the chart animation advances only through play().
        ShadowChoreographer.setPaused(true);
        tap(home.findViewById(R.id.istatislik));
        // chart.json lasts 1.5 s, played twice at speed 5
        play(450);
        // 1500 ms at speed 5 is 300 ms a run, so two runs take 600 ms: after 450 ms nothing has
        // started, and 250 ms more passes the end.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        play(250);
        MainStatics stats = next(MainStatics.class);
        assertTrue(stats.summaryText.getText().toString().startsWith(
                "Cevap Verdiğiniz Toplam: 3 Soruda Genel Başarı Oranınız: %66 'dir. Genel Durumunuz : Başarısızdır."));
        assertEquals("Doğru : 2 Soru", stats.correctText.getText().toString());
        assertEquals("Yanlış : 1 Soru", stats.wrongText.getText().toString());
        // Each bar gets widthPixels/100 per percent, so 66 and 33 units together need not fill the
        // whole width.
        int percent = Resources.getSystem().getDisplayMetrics().widthPixels / 100;
        assertEquals(66 * percent, stats.correctBar.getLayoutParams().width);
        assertEquals(33 * percent, stats.wrongBar.getLayoutParams().width);
        assertEquals(1, stats.listView.getAdapter().getCount());
        // The adapter reports one exam, and populateItems creates its row view so that its texts
        // can be read.
        shadowOf(stats.listView).populateItems();
        View row = stats.listView.getChildAt(0);
        assertEquals("26.01.2019 - Ocak Sınavı", text(row, R.id.sinavadi));
        assertEquals("3 Soru 2 Doğru 1 Yanlış", text(row, R.id.sinavbilgileri));

        tap(stats.summaryText);
        assertEquals("Sıfırla", text(dialog(), R.id.ok));
        tap(dialog().findViewById(R.id.ok));
        // Reset zeroes all three counters on every exam; the screen then finishes and starts a
        // fresh MainStatics.
        assertEquals("0", sql("SELECT sum(dogru) + sum(yanlis) + sum(cozuldumu) FROM sinavlist"));
        assertTrue(stats.isFinishing());
        MainStatics fresh = next(MainStatics.class);
        assertTrue(fresh.summaryText.getText().toString().startsWith("Henüz Soru Çözmemiş"));
        // With nothing answered, both bars are GONE, the list is empty and a tap on the summary
        // opens no new dialog.
        assertEquals(View.GONE, fresh.correctBar.getVisibility());
        assertEquals(View.GONE, fresh.wrongBar.getVisibility());
        assertEquals(0, fresh.listView.getAdapter().getCount());
        tap(fresh.summaryText);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aboveSeventyPercentPasses() {
        home();
        // 6 right out of 7 is 85.7 percent, shown as %85, and it passes.
        db().execSQL("UPDATE sinavlist SET dogru=6, yanlis=1 WHERE id=1");
        MainStatics stats = Robolectric.buildActivity(MainStatics.class).setup().get();
        assertTrue(stats.summaryText.getText().toString().contains("%85 'dir. Genel Durumunuz : Başarılıdır"));
    }

    @Test
    public void allAnswersWrongStillShowTheRateAndTheReset() {
        home();
        db().execSQL("UPDATE sinavlist SET dogru=0, yanlis=3 WHERE id=1");
        MainStatics stats = Robolectric.buildActivity(MainStatics.class).setup().get();
        // All wrong still shows the rate (%0), the wrong bar and the reset dialog, unlike the case
        // where nothing has been answered.
        assertTrue(stats.summaryText.getText().toString().contains("Toplam: 3 Soruda Genel Başarı Oranınız: %0 'dir."));
        assertEquals(View.VISIBLE, stats.wrongBar.getVisibility());
        tap(stats.summaryText);
        assertEquals("Sıfırla", text(dialog(), R.id.ok));
    }
}
