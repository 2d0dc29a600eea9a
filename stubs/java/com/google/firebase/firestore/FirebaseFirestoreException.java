// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): FirebaseFirestoreException,
// the error argument of EventListener. The in-process store has no failing reads, so it passes null.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
