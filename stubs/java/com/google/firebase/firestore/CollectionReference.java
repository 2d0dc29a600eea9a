// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): CollectionReference, a
// collection of the in-process store; it is also the query over all of its documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentId) {
        if (documentId == null || documentId.isEmpty() || documentId.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + documentId);
        }
        return new DocumentReference(firestore, collectionPath, documentId);
    }

    /** Stores the data as a new document with a generated id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document(firestore.store.newId());
        firestore.store.write(collectionPath, ref.getId(), DocumentReference.toFields(data));
        return Tasks.forResult(ref);
    }
}
