/*
 * Shows every document of the Firestore "ScholarshipPost" collection as a scrolling list, newest
 * first by the "timestmp" field. onCreate first wires an empty list to a PostAdapter and
 * RecyclerView, then starts an asynchronous query. When the query succeeds, each document's fields
 * are copied into an AppliedPost and appended to that same list, and the adapter is notified once.
 * A failed query leaves the list empty. PostAdapter restarts this activity after a delete, which
 * runs the query again.
 */
package com.ixdelin.spc_world.scholarship.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.scholarship.Adapter.PostAdapter;
import com.ixdelin.spc_world.scholarship.model.AppliedPost;

import java.util.ArrayList;

public class ShowApplications extends AppCompatActivity {

    RecyclerView recyclerView;

    PostAdapter postAdapter;
    ArrayList<AppliedPost> posts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_applications);
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference and the query callback fills it later.
        posts = new ArrayList<AppliedPost>();
        recyclerView = (RecyclerView) findViewById(R.id.apply_recycle);
        // Gets the application context, which is why PostAdapter adds FLAG_ACTIVITY_NEW_TASK when
        // it starts this activity.
        postAdapter=new PostAdapter(posts,getApplicationContext());
        LinearLayoutManager mManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(postAdapter);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Load scholarship posts, newest first, into the list
        db.collection("ScholarshipPost").orderBy("timestmp", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Only a successful query changes the list; on failure nothing is shown
                        // and no message appears.
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                AppliedPost appliedPost = new AppliedPost();

                                // Firestore field names map onto model setters: "acQualification"
                                // becomes education, "stdName" becomes name, and "userId" becomes
                                // the user ID that PostAdapter uses both for permission checks and
                                // as the document id to delete.
                                appliedPost.setAbout(document.getData().get("about").toString());
                                appliedPost.setContact(document.getData().get("contact").toString());
                                appliedPost.setEducation(document.getData().get("acQualification").toString());
                                appliedPost.setName(document.getData().get("stdName").toString());
                                appliedPost.setPortfolio(document.getData().get("portfolio").toString());
                                appliedPost.setUserID(document.getData().get("userId").toString());
                                posts.add(appliedPost);

                            }
                            // One notify after the loop redraws every added row at once.
                            postAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate arrives as android.R.id.home.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
