// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): EventListener, the callback
// of addSnapshotListener, called on the main looper.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {

    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
