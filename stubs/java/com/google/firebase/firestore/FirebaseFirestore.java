// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): FirebaseFirestore, the entry
// point to an in-process document store kept for the life of the process. On first use it loads
// the JSON seed named by the system property "firestore.seed" (default stubs/firestore/seed.json).
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final LocalStore store = new LocalStore();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.store.loadSeed();
        }
        return instance;
    }

    /** A top-level collection ("AdList") or a subcollection path ("AdList/{id}/ViewerList"). */
    public CollectionReference collection(String collectionPath) {
        String[] parts = collectionPath.split("/", -1);
        if (parts.length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have"
                    + " an odd number of segments, but " + collectionPath + " has " + parts.length);
        }
        for (String part : parts) {
            if (part.isEmpty()) {
                throw new IllegalArgumentException("Invalid path: " + collectionPath);
            }
        }
        return new CollectionReference(this, collectionPath);
    }
}
