/*
 * Firebase ValueEventListener that keeps one exam's number, order and query and writes them below
 * examKey/examNumber whenever its data callback runs. Each of the three setValue calls is a
 * separate write. Cancellation errors are ignored.
 */
package app.exam.adapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public final class ExamNumberEvent implements ValueEventListener {
  private final DatabaseReference database;
  private final String examKey;
  private final String examNumber;
  /**
   * Stored as a number under "Sirasi".
   */
  private final int order;
  private final String query;

  public ExamNumberEvent(
          DatabaseReference database,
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
  public void onCancelled(DatabaseError error) {}

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    // Written when the node's data arrives. examNumber is both the path segment and the
    // "SinavNumarasi" value, beside "Sirasi" and "Sorgu".
    database.child(examKey).child(examNumber).child("SinavNumarasi").setValue(examNumber);
    database.child(examKey).child(examNumber).child("Sirasi").setValue(order);
    database.child(examKey).child(examNumber).child("Sorgu").setValue(query);
  }

}
