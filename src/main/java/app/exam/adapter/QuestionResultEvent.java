package app.exam.adapter;

import b.d.d.i.q;

/**
 * Holds one question's fields. The data callback writes them under examKey, then examNumber. The
 * error callback does nothing.
 */
public final class QuestionResultEvent implements q {
  private final b.d.d.i.e_2 database;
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
  private final Exception exception;
  private final int totalCount;
  private final String query;
  private final Exception sendException;

  public QuestionResultEvent(
      b.d.d.i.e_2 database,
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
  public void a(b.d.d.i.b_2 error) {
  }

  @Override
  public void a(b.d.d.i.a_2 snapshot) {
    // The numeric prefixes are part of the stored key names, and 8, 13 and 15 are not written
    // here. Renaming a key changes where the value is stored.
    database.a(examKey).a(examNumber).a("1SoruID").a((Object) questionId);
    database.a(examKey).a(examNumber).a("2SoruMetni").a((Object) questionText);
    database.a(examKey).a(examNumber).a("3SoruEki").a((Object) questionSuffix);

    database.a(examKey).a(examNumber).a("4ca").a((Object) answerA);
    database.a(examKey).a(examNumber).a("5cb").a((Object) answerB);
    database.a(examKey).a(examNumber).a("6cc").a((Object) answerC);
    database.a(examKey).a(examNumber).a("7cd").a((Object) answerD);

    database.a(examKey).a(examNumber).a("9resimadresi").a((Object) imageUrl);
    database.a(examKey).a(examNumber).a("10dc").a((Object) correctAnswer);
    // exception must be non-null, or getMessage() throws NullPointerException and no later field
    // is written. The same applies to sendException on the last line.
    database.a(examKey).a(examNumber).a("11exp").a((Object) exception.getMessage());
    // examNumber is stored as a field as well as being used as the path segment.
    database.a(examKey).a(examNumber).a("12sinavno").a((Object) examNumber);
    database.a(examKey).a(examNumber).a("14total").a(Integer.valueOf(totalCount));
    database.a(examKey).a(examNumber).a("16Sorgu").a((Object) query);
    database.a(examKey).a(examNumber).a("17Exp").a((Object) sendException.getMessage());
  }

}
