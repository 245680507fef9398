/*
 * Drives the contact screen reached from the home screen's extra menu and checks what it writes
 * under "istekler" in the in-process Firebase database. A send with an empty mail is refused with
 * a toast and writes nothing; a filled one stores the trimmed mail, the text and a false status.
 * Two sends in quick succession each keep their own entry.
 */
package com.syratix.ehliyet;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void messageWithAMailIsStoredAndAnEmptyMailRefused() {
        tap(home().findViewById(R.id.ekmenu));
        tap(dialog().findViewById(R.id.contact));
        MainContact contact = next(MainContact.class);
        ((EditText) contact.findViewById(R.id.metin)).setText("Soru 3 yanlış görünüyor");
        // Entries may exist before the test, so counts are compared with this baseline.
        int before = count(read("istekler"));

        tap(contact.findViewById(R.id.gonder));
        assertEquals("Mail Boş Olamaz", ShadowToast.getTextOfLatestToast());
        // Nothing was written for the refused send.
        assertEquals(before, count(read("istekler")));

        ((EditText) contact.findViewById(R.id.mail)).setText(" ali@example.com ");
        // The mail was entered with surrounding spaces, and the stored one is matched without
        // them.
        tap(contact.findViewById(R.id.gonder));
        Map<?, ?> requests = (Map<?, ?>) read("istekler");
        assertEquals(before + 1, requests.size());
        Map<?, ?> sent = (Map<?, ?>) requests.values().stream()
                .filter(request -> "ali@example.com".equals(((Map<?, ?>) request).get("Mail"))).findFirst().get();
        assertEquals("Soru 3 yanlış görünüyor", sent.get("Metin"));
        // New requests are stored with a false status.
        assertEquals(false, sent.get("Durum"));
        // the send popup closes by itself once its animation has played
        assertFalse(dialog().isShowing());
    }

    @Test
    public void twoQuickSendsKeepTheirOwnEntries() {
        home();
        MainContact contact = Robolectric.buildActivity(MainContact.class).setup().get();
        int before = count(read("istekler"));
        EditText mail = contact.findViewById(R.id.mail);
        mail.setText("ali@example.com");
        // The first click is not followed by idle, so its posted work is still pending when the
        // mail changes and the second send runs.
        contact.findViewById(R.id.gonder).performClick();
        mail.setText("ayse@example.com");
        tap(contact.findViewById(R.id.gonder));
        Map<?, ?> requests = (Map<?, ?>) read("istekler");
        assertEquals(before + 2, requests.size());
        // The first mail survives the quick second send rather than being overwritten.
        assertTrue(requests.values().stream().anyMatch(request -> "ali@example.com".equals(((Map<?, ?>) request).get("Mail"))));
    }

    /**
     * A missing node means no entries yet.
     */
    private static int count(Object node) {
        return node == null ? 0 : ((Map<?, ?>) node).size();
    }
}
