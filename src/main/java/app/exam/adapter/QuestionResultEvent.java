/*
 * Each onDataChange call issues fourteen separate setValue writes, one per field, below the node
 * database/examKey/examNumber. Keys carry numeric prefixes from 1 to 17. The two Exception fields
 * store only their messages, and examNumber is written both as the path segment and as the
 * "12sinavno" value. Nothing is written at construction; the listener has to be attached to a
 * query before any of this runs.
 */
package app.exam.adapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Holds one question's fields. The data callback writes them under examKey, then examNumber. The
 * error callback does nothing.
 */
public final class QuestionResultEvent implements ValueEventListener {
  private final DatabaseReference database;
  private final String examKey;
  private final String examNumber;
  private final String questionId;
  private final String questionText;
  private final String questionSuffix;
  private final String answerA;
  private final String answerB;
  private final String answerC;
  private final String answerD;
  private final String imageUrl;
  private final String correctAnswer;
  /**
   * Only getMessage() of this exception is stored, under "11exp".
   */
  private final Exception exception;
  private final int totalCount;
  private final String query;
  /**
   * Only getMessage() of this exception is stored, under "17Exp".
   */
  private final Exception sendException;

  /**
   * Stores references only. No reads or writes happen until onDataChange runs.
   */
  public QuestionResultEvent(
      DatabaseReference database,
      String examKey,
      String examNumber,
      String questionId,
      String questionText,
      String questionSuffix,
      String answerA,
      String answerB,
      String answerC,
      String answerD,
      String imageUrl,
      String correctAnswer,
      Exception exception,
      int totalCount,
      String query,
      Exception sendException) {
    this.database = database;
    this.examKey = examKey;
    this.examNumber = examNumber;
    this.questionId = questionId;
    this.questionText = questionText;
    this.questionSuffix = questionSuffix;
    this.answerA = answerA;
    this.answerB = answerB;
    this.answerC = answerC;
    this.answerD = answerD;
    this.imageUrl = imageUrl;
    this.correctAnswer = correctAnswer;
    this.exception = exception;
    this.totalCount = totalCount;
    this.query = query;
    this.sendException = sendException;
  }

  @Override
  public void onCancelled(DatabaseError error) {
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    database.child(examKey).child(examNumber).child("1SoruID").setValue(questionId);
    database.child(examKey).child(examNumber).child("2SoruMetni").setValue(questionText);
    database.child(examKey).child(examNumber).child("3SoruEki").setValue(questionSuffix);

    database.child(examKey).child(examNumber).child("4ca").setValue(answerA);
    database.child(examKey).child(examNumber).child("5cb").setValue(answerB);
    database.child(examKey).child(examNumber).child("6cc").setValue(answerC);
    database.child(examKey).child(examNumber).child("7cd").setValue(answerD);

    database.child(examKey).child(examNumber).child("9resimadresi").setValue(imageUrl);
    database.child(examKey).child(examNumber).child("10dc").setValue(correctAnswer);
    // exception and sendException must be non-null, or getMessage() throws NullPointerException
    // inside the callback. In Firebase, a null message passed to setValue removes that child
    // instead of storing a value.
    database.child(examKey).child(examNumber).child("11exp").setValue(exception.getMessage());
    database.child(examKey).child(examNumber).child("12sinavno").setValue(examNumber);
    // Stored as a number, not as text.
    database.child(examKey).child(examNumber).child("14total").setValue(totalCount);
    database.child(examKey).child(examNumber).child("16Sorgu").setValue(query);
    database.child(examKey).child(examNumber).child("17Exp").setValue(sendException.getMessage());
  }

}
