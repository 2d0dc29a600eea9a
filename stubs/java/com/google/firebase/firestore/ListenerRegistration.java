// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): ListenerRegistration, returned
// by addSnapshotListener; remove() stops further events.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
