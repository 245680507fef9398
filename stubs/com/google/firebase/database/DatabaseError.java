// Stand-in for the Firebase Realtime Database's error; the in-process database raises none.
package com.google.firebase.database;

public class DatabaseError {
}
