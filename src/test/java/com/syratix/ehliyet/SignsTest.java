/*
 * Tests the traffic-signs pages reached from the home signs popup. signs() reads the label of a
 * popup row, taps that row and returns the MainTrafikisaretleri it started. That page shows one
 * sign at a time, with a counter, a description and an image. The önceki and sonraki buttons step
 * through the class and are hidden at its ends. LABELS pairs each popup row with the TextView that
 * holds its label.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    /**
     * Map.of throws on a duplicate key, so each row id can appear only once here.
     */
    private static final Map<Integer, Integer> LABELS = Map.of(R.id.trafikbilgi, R.id.trafikbilgitext,
            R.id.trafiktanzim, R.id.trafiktanzimtext, R.id.trafikuyari, R.id.trafikuyaritext,
            R.id.aracgosterge, R.id.aracgostergetext);

    @Test
    public void signsPageThroughTheirClass() {
        MainTrafikisaretleri signs = signs(R.id.trafiktanzim, "Trafik Tanzim İşaretleri");
        // Picking trafiktanzim stores class 2 in secilenler.isaret.
        assertEquals("2", sql("SELECT isaret FROM secilenler"));
        assertShows(signs, 1, "Dur: Kavşağa girmeden önce durmak ve yol vermek zorunludur.", R.drawable.isaret_dur);
        // On the first of the three signs the previous button is INVISIBLE, so it keeps its place
        // in the layout.
        assertEquals(View.INVISIBLE, signs.önceki.getVisibility());

        // Two taps reach sign 3, the last one, where sonraki is hidden in turn.
        tap(signs.sonraki);
        tap(signs.sonraki);
        assertShows(signs, 3, "Azami Hız Sınırı: Levhada yazan hızın üstünde gidilemez.", R.drawable.isaret_hiz_siniri);
        assertEquals(View.INVISIBLE, signs.sonraki.getVisibility());

        tap(signs.önceki);
        // Stepping back to the middle sign makes both buttons visible again.
        assertShows(signs, 2, "Girişi Olmayan Yol: Bu yola taşıtların girmesi yasaktır.", R.drawable.isaret_girisyok);
        assertEquals(View.VISIBLE, signs.önceki.getVisibility());
        assertEquals(View.VISIBLE, signs.sonraki.getVisibility());
        // the first taps ask for the interstitial, which the ad stand-in never loads
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void eachRowOfTheHomePopupOpensItsClass() {
        // Rows, labels and first pair by index; first holds the image resource of each class's
        // first sign, which the page must show on opening.
        int[] rows = {R.id.trafikbilgi, R.id.trafiktanzim, R.id.trafikuyari, R.id.aracgosterge};
        String[] labels = {"Trafik Bilgi İşaretleri", "Trafik Tanzim İşaretleri", "Trafik Uyarı İşaretleri", "Araç Gösterge İşaretleri"};
        int[] first = {R.drawable.isaret_hastane, R.drawable.isaret_dur, R.drawable.isaret_kaygan_yol, R.drawable.gosterge_yag};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(first[i], shadowOf(signs(rows[i], labels[i]).trafikimage.getBackground()).getCreatedFromResId());
        }
    }

    private static void assertShows(MainTrafikisaretleri signs, int position, String description, int image) {
        // The counter counts from 1, so the first sign reads 'Toplam 3 İşaretten 1.
        // İşarettesiniz'.
        assertEquals("Toplam 3 İşaretten " + position + ". İşarettesiniz", signs.tvsiralama.getText().toString());
        assertEquals(description, signs.descriptionview.getText().toString());
        // The image is matched by the drawable resource its background was created from.
        assertEquals(image, shadowOf(signs.trafikimage.getBackground()).getCreatedFromResId());
    }

    /** Opens the home signs popup, taps the row with its label and brings up the signs it opens. */
    private static MainTrafikisaretleri signs(int row, String label) {
        tap(home().findViewById(R.id.trafikisaretleri));
        Dialog popup = dialog();
        // The label is read first, while the popup is still up.
        assertEquals(label, text(popup.findViewById(row), LABELS.get(row)));
        tap(popup.findViewById(row));
        return next(MainTrafikisaretleri.class);
    }
}
