package app.exam.adapter;

import b.d.d.i.q;

public final class ExamNumberEvent implements q {
  private final b.d.d.i.e_2 database;
  private final String examKey;
  private final String examNumber;
  private final int order;
  private final String query;

  public ExamNumberEvent(
          b.d.d.i.e_2 database,
          String examKey,
          String examNumber,
          int order,
          String query) {
    this.database = database;
    this.examKey = examKey;
    this.examNumber = examNumber;
    this.order = order;
    this.query = query;
  }

  @Override
  public void a(b.d.d.i.b_2 error) {}

  @Override
  public void a(b.d.d.i.a_2 snapshot) {
    // Written when the node's data arrives. examNumber is both the path segment and the
    // "SinavNumarasi" value, beside "Sirasi" and "Sorgu".
    database.a(examKey).a(examNumber).a("SinavNumarasi").a((Object) examNumber);
    database.a(examKey).a(examNumber).a("Sirasi").a(Integer.valueOf(order));
    database.a(examKey).a(examNumber).a("Sorgu").a((Object) query);
  }

}
