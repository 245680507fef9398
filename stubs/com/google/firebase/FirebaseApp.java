// Stand-in for Firebase's app handle (plain stand-in): AppRegistrar only takes one.
package com.google.firebase;

public class FirebaseApp {
}
