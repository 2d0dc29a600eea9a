// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): Query over one collection of
// the in-process store, with equality filters and ordering; results are sorted by the orderBy
// fields, then by document id (documents lacking an orderBy field are left out, as in Firestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;   // {field, value}
    private final List<Object[]> orders;    // {field, Direction}

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Object[]>emptyList(), Collections.<Object[]>emptyList());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, LocalStore.normalize(value)});
        return new Query(firestore, collectionPath, more, orders);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, filters, more);
    }

    /** Reads the matching documents once. */
    public Task<QuerySnapshot> get() {
        LinkedHashMap<String, Map<String, Object>> rows = firestore.store.run(this);
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        List<DocumentChange> changes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> row : rows.entrySet()) {
            QueryDocumentSnapshot doc = new QueryDocumentSnapshot(row.getKey(), row.getValue());
            docs.add(doc);
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
        }
        // The returned task is already complete, because the in-process store is read at once on
        // the calling thread; Firestore's get() completes the task later, after reading from the
        // server or the local cache.
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    /**
     * Calls the listener on the main looper with the current results (every document ADDED), then
     * again after each write that changes the results, with only the documents ADDED, MODIFIED or
     * REMOVED since the previous call.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        LocalStore.Watch watch = new LocalStore.Watch() {
            private LinkedHashMap<String, Map<String, Object>> last;

            @Override
            void check(LocalStore store) {
                LinkedHashMap<String, Map<String, Object>> now = store.run(Query.this);
                List<DocumentChange> changes = new ArrayList<>();
                if (last != null) {
                    for (Map.Entry<String, Map<String, Object>> old : last.entrySet()) {
                        if (!now.containsKey(old.getKey())) {
                            changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                                    new QueryDocumentSnapshot(old.getKey(), old.getValue())));
                        }
                    }
                }
                List<QueryDocumentSnapshot> docs = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> row : now.entrySet()) {
                    QueryDocumentSnapshot doc = new QueryDocumentSnapshot(row.getKey(), row.getValue());
                    docs.add(doc);
                    Map<String, Object> before = last == null ? null : last.get(row.getKey());
                    if (before == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                    } else if (!before.equals(row.getValue())) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                    }
                }
                boolean first = last == null;
                last = now;
                if (first || !changes.isEmpty()) {
                    QuerySnapshot snapshot = new QuerySnapshot(docs, changes);
                    LocalStore.deliver(this, () -> listener.onEvent(snapshot, null));
                }
            }
        };
        firestore.store.addWatch(watch);
        return watch;
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            if (!LocalStore.hasField(data, field) || !LocalStore.sameValue(LocalStore.field(data, field), filter[1])) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!LocalStore.hasField(data, (String) order[0])) {
                return false;
            }
        }
        return true;
    }

    int compare(Map.Entry<String, Map<String, Object>> a, Map.Entry<String, Map<String, Object>> b) {
        for (Object[] order : orders) {
            String field = (String) order[0];
            int c = LocalStore.compareValues(LocalStore.field(a.getValue(), field), LocalStore.field(b.getValue(), field));
            if (c != 0) {
                return order[1] == Direction.DESCENDING ? -c : c;
            }
        }
        return a.getKey().compareTo(b.getKey());
    }
}
