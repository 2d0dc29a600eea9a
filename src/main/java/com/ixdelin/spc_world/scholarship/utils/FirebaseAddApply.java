package com.ixdelin.spc_world.scholarship.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a scholarship application to Firestore "ScholarshipPost", one document per user (the
 * document id is the user id, so a new application replaces the user's earlier one).
 */
public class FirebaseAddApply {

    public void firestoreAdd(final Context context, String name, String qualification, String about,
                             String contact, String portfolio, String userId) {
        Map<String, Object> post = new HashMap<>();
        post.put("stdName", name);
        post.put("acQualification", qualification);
        post.put("about", about);
        post.put("contact", contact);
        post.put("portfolio", portfolio);
        post.put("userId", userId);
        // whole seconds as a string, like the other Firestore posts
        post.put("timestmp", String.valueOf(System.currentTimeMillis() / 1000));

        FirebaseFirestore.getInstance().collection("ScholarshipPost")
                .document(userId)
                .set(post)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("ScholarshipPost", "saved " + userId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(context, "Failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
