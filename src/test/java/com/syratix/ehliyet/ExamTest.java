/*
 * Exercises the exam screen against the bundled database: scoring and saving an exam opened from
 * the list, navigating with its ends hidden, revealing an answer, leaving without saving,
 * reporting a question, and the error entries written when a question cannot be found. exam()
 * starts the screen with the extras the list would pass and waits until its test table is filled
 * off the main thread. background() reads which drawable resource a view's background came from,
 * so colour states can be compared by resource id. Firebase entries are found by comparing the
 * keys present before and after an action.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /** The exam as the list starts it, once its test table is filled. */
    static MainExam exam(String id, int total) throws InterruptedException {
        // The home screen goes first, so the database is in place before the exam reads it.
        home();
        Intent intent = new Intent(app(), MainExam.class).putExtra("str_idd", id).putExtra("int_total", total);
        MainExam exam = Robolectric.buildActivity(MainExam.class, intent).setup().get();
        // The question count of the exam in sorular is the row count the test table must reach.
        String questions = sql("SELECT count(*) FROM sorular WHERE sinavno=?", id);
        await(() -> sql("SELECT count(*) FROM test").equals(questions));
        return exam;
    }

    static int background(View view) {
        // Returns 0 when the view has no background; otherwise the resource id the drawable was
        // created from.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void examFromTheListScoresAnswersAndSaves() throws InterruptedException {
        MainSinavList list = open(R.id.cikmissorular, MainSinavList.class);
        // Row 1 of the list opens exam "2", as the extras checked at the end show.
        shadowOf(list.listView).performItemClick(1);
        MainExam exam = next(MainExam.class);
        // Exam 2 has three questions.
        await(() -> sql("SELECT count(*) FROM test").equals("3"));
        assertEquals("23.02.2019 - Şubat Sınavı", exam.info.getText().toString());
        assertEquals("1 / 3", exam.sorudurumu.getText().toString());
        assertEquals("Trafik levhasında \"DUR\" yazısı ve kırmızı & beyaz renk ne anlama gelir?",
                exam.question.getText().toString());

        tap(exam.answerA);
        assertEquals(R.drawable.soruarkaplanyanlis, background(exam.answerA));
        tap(exam.sonr);
        tap(exam.answerC);
        assertEquals(R.drawable.soruarkaplandogru, background(exam.answerC));
        // Reads as one correct and one wrong.
        assertEquals("1D / 1Y", exam.dysayilari.getText().toString());
        assertEquals("Toplam Puan : 2", exam.puan.getText().toString());
        // The test table keeps each question's chosen label by question id.
        assertEquals("A)", sql("SELECT anlikcevap FROM test WHERE id=1"));
        assertEquals("C)", sql("SELECT anlikcevap FROM test WHERE id=2"));

        tap(exam.txtsinavbitir);
        tap(dialog().findViewById(R.id.ok));
        // The exam's row records one correct, one wrong and solved, concatenated with spaces.
        assertEquals("1 1 1", sql("SELECT dogru||' '||yanlis||' '||cozuldumu FROM sinavlist WHERE id=2"));
        // peek leaves the intent queued, unlike getNextStartedActivity.
        Intent after = shadowOf(app()).peekNextStartedActivity();
        assertEquals(MainAfterExam.class.getName(), after.getComponent().getClassName());
        assertEquals(1, after.getIntExtra("dogru", 0));
        assertEquals(1, after.getIntExtra("yanlis", 0));
        assertEquals(2, after.getIntExtra("puan", 0));
        assertEquals("2", after.getStringExtra("sinavno"));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void navigationStopsAtTheEndsRevealsAndDiscards() throws InterruptedException {
        MainExam exam = exam("3", 4);
        // On the first question the previous button is hidden.
        assertEquals(View.INVISIBLE, exam.oncek.getVisibility());
        tap(exam.sonr);
        tap(exam.sonr);
        // The third question of exam 3 has a picture, and its options refer to it.
        assertEquals(R.drawable.soru_resim_1, shadowOf(exam.rsiv.getDrawable()).getCreatedFromResId());
        assertEquals("A) Şık Resimde", exam.answerA.getText().toString());
        // Revealing the answer locks the options, marks D as correct and leaves A plain.
        tap(exam.cevapnedir);
        assertFalse(exam.answerD.isClickable());
        assertEquals(R.drawable.soruarkaplandogru, background(exam.answerD));
        assertEquals(R.drawable.soruarkaplan, background(exam.answerA));
        tap(exam.sonr);
        assertEquals("4 / 4", exam.sorudurumu.getText().toString());
        // On the last question the next button is hidden.
        assertEquals(View.INVISIBLE, exam.sonr.getVisibility());
        tap(exam.oncek);
        // Returning to the revealed question keeps it locked and shows the revealed-answer
        // message.
        assertFalse(exam.answerA.isClickable());
        assertEquals("Bu Sorunun Cevabını Öğrendiniz", exam.infocevap.getText().toString());

        exam.onBackPressed();
        // Cancelling the leave dialog still ends the exam, without a result screen and without
        // marking it solved.
        tap(dialog().findViewById(R.id.cancel));
        assertTrue(exam.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals("0", sql("SELECT cozuldumu FROM sinavlist WHERE id=3"));
    }

    @Test
    public void reportNeedsTenCharactersAndStoresCheckedFields() throws InterruptedException {
        MainExam exam = exam("2", 3);
        tap(exam.sonr);
        tap(exam.rapor);
        Dialog report = dialog();
        EditText metin = report.findViewById(R.id.metin);
        // Ten characters with the spaces but four without, and the report is refused: the hint
        // changes and the dialog stays open.
        metin.setText("  kısa    ");
        tap(report.findViewById(R.id.gonder));
        assertEquals("SORUNU YAZINIZ LÜTFEN", metin.getHint().toString());
        assertTrue(report.isShowing());

        ((Switch) report.findViewById(R.id.cevap)).setChecked(true);
        metin.setText("Cevap yanlış işaretlenmiş");
        tap(report.findViewById(R.id.gonder));
        assertFalse(report.isShowing());
        // Reports for exam 2 sit under one node and are found by their text.
        Map<?, ?> sent = ((Map<?, Map<?, ?>>) read("geribildirimler/Sinav No :2")).values().stream()
                .filter(e -> "Cevap yanlış işaretlenmiş".equals(e.get("Sorun"))).findFirst().get();
        // The second question of exam 2 has question id 5 and position 2.
        assertEquals("5", sent.get("Soru_ID"));
        assertEquals(2, sent.get("SoruSirasi"));
        assertEquals("Cevap Hatalı", sent.get("Cevap"));
        assertFalse(sent.containsKey("SinavIncele") || sent.containsKey("SoruMetni"));
    }

    @Test
    public void missingQuestionIsReported() throws InterruptedException {
        // The existing entries are copied first so added() can isolate the one this test writes.
        Map<?, ?> queries = new HashMap<>(mapAt("SetErrorQuery"));
        Map<?, ?> fields = new HashMap<>(mapAt("SetQuestionError"));
        MainExam exam = exam("1", 4);
        tap(exam.sonr);
        tap(exam.sonr);
        // Moving to the fourth question of exam 1 finds no row, which raises the toast and writes
        // both entries.
        tap(exam.sonr);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bu Soruda Bazı Hatalar Var"));

        Map<?, ?> query = added("SetErrorQuery", queries);
        assertEquals("1", query.get("SinavNumarasi"));
        assertEquals(4, query.get("Sirasi"));
        assertTrue(query.get("Sorgu").toString().contains("kacincisoru=4"));
        Map<?, ?> question = added("SetQuestionError", fields);
        assertEquals("1", question.get("12sinavno"));
        assertEquals(4, question.get("14total"));
        // The stored query ends with the exam and position conditions that found nothing.
        assertTrue(question.get("16Sorgu").toString().endsWith("sinavno=1 AND kacincisoru=4"));
    }

    private static Map<?, ?> mapAt(String path) {
        Object value = read(path);
        // A missing path reads as an empty map, so a first write still counts as one added entry.
        return value == null ? new HashMap<>() : (Map<?, ?>) value;
    }

    /** The one entry written under path since it held the given ones, at its exam number 1. */
    private static Map<?, ?> added(String path, Map<?, ?> before) {
        Map<?, ?> now = new HashMap<>(mapAt(path));
        now.keySet().removeAll(before.keySet());
        // Exactly one new key must have appeared.
        assertEquals(1, now.size());
        return (Map<?, ?>) ((Map<?, ?>) now.values().iterator().next()).get("1");
    }
}
