/*
 * Takes an exam through to its result screen and checks that screen: answer one question wrongly,
 * one correctly and leave one unanswered, end the exam, then inspect the coloured question grid,
 * the counts and score, the question dialog opened from the grid, and the info and finish buttons.
 */
package com.syratix.ehliyet;

import android.app.Dialog;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syratix.ehliyet.ExamTest.background;
import static com.syratix.ehliyet.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterExamTest {

    @Test
    public void savedExamShowsColouredAnswersAndOpensQuestions() throws InterruptedException {
        home();
        // option A's text holds "D)", the correct option's label: only the label decides
        db().execSQL("UPDATE sorular SET cevapa='Yavaşlanır, (D) levhasında durulur' WHERE id=4");
        MainExam exam = ExamTest.exam("2", 3);
        // The wrong answer is on question 1, the right one on question 2, and question 3 stays
        // unanswered.
        tap(exam.answerA);
        tap(exam.sonr);
        tap(exam.answerC);
        tap(exam.txtsinavbitir);
        tap(dialog().findViewById(R.id.ok));
        MainAfterExam after = next(MainAfterExam.class);

        GridView grid = after.gridTable;
        assertEquals("Soru 1", text(grid.getChildAt(0), R.id.sorunumarasi));
        // Grid cells use the wrong, correct and plain backgrounds for wrong, right and unanswered
        // questions respectively.
        assertEquals(R.drawable.soruarkaplanyanlis, background(grid.getChildAt(0)));
        assertEquals(R.drawable.soruarkaplandogru, background(grid.getChildAt(1)));
        assertEquals(R.drawable.soruarkaplan, background(grid.getChildAt(2)));
        assertEquals("Doğru : 1", after.correctView.getText().toString());
        assertEquals("Yanlış : 1", after.wrongView.getText().toString());
        // The score matches the one the exam screen showed for the same answers.
        assertEquals("Puan : 2", after.scoreView.getText().toString());

        // The click shows the question dialog through posted work, hence the idle before reading
        // it.
        shadowOf(grid).performItemClick(0);
        idle();
        Dialog question = dialog();
        assertTrue(question.isShowing());
        assertEquals("Soru : 1", text(question, R.id.info));
        assertEquals("Trafik levhasında \"DUR\" yazısı ve kırmızı & beyaz renk ne anlama gelir?",
                text(question, R.id.question2));
        assertEquals(R.drawable.soruarkaplandogru, background(question.findViewById(R.id.answerd)));
        // Option A, altered above to contain "D)", is still not marked correct.
        assertNotEquals(R.drawable.soruarkaplandogru, background(question.findViewById(R.id.answera)));

        tap(after.infoButton);
        assertEquals(MainStatics.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        tap(after.finishButton);
        // The finish button closes the result screen.
        assertTrue(after.isFinishing());
    }
}
