// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): DocumentReference, one
// document of the in-process store (it need not exist yet), with its subcollections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** Replaces the document with the data (a map, or a bean read through its getters). */
    public Task<Void> set(Object data) {
        firestore.store.write(collectionPath, id, toFields(data));
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.store.read(collectionPath, id)));
    }

    /** Deletes the document; deleting one that does not exist also succeeds. */
    public Task<Void> delete() {
        firestore.store.delete(collectionPath, id);
        return Tasks.forResult(null);
    }

    /**
     * Calls the listener on the main looper with the document as it is now, then again after
     * each write that changes it (including its deletion).
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        LocalStore.Watch watch = new LocalStore.Watch() {
            private boolean first = true;
            private Map<String, Object> last;

            @Override
            void check(LocalStore store) {
                Map<String, Object> now = store.read(collectionPath, id);
                if (first || (now == null ? last != null : !now.equals(last))) {
                    first = false;
                    last = now;
                    DocumentSnapshot snapshot = new DocumentSnapshot(id, now);
                    LocalStore.deliver(this, () -> listener.onEvent(snapshot, null));
                }
            }
        };
        firestore.store.addWatch(watch);
        return watch;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Object fields = LocalStore.normalize(data);
        if (!(fields instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object, but it was "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) fields;
    }
}
