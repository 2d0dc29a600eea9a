// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): QueryDocumentSnapshot, a
// document found by a query, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
