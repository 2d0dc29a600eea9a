/*
 * Lists travel posts read from Firestore and lets the member add one. loadPosts runs on every
 * onResume, including the first after onCreate, and does a one-time read. Each successful read
 * clears the shared travelPosts list and refills it from the documents, turning every value into
 * text through field, before the adapter redraws and the empty message is toggled.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.TravelAdapterMain;
import com.ixdelin.spc_world.model.TravelPostModel;

import java.util.ArrayList;

/**
 * Travel posts of all members (Firestore "TravelPosts", newest first), with a button to post a
 * trip in TravelHomeActivity.
 */
public class TravelMainActivity extends AppCompatActivity {

    /**
     * The adapter keeps this same list, so loadPosts refills it in place instead of assigning a
     * new one.
     */
    private ArrayList<TravelPostModel> travelPosts = new ArrayList<>();
    private TravelAdapterMain travelAdapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_travelMain);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Travel");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        emptyText = findViewById(R.id.travelEmpty);
        RecyclerView recyclerView = findViewById(R.id.rv_travelPosts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built before the first onResume, so loadPosts always has an adapter to notify.
        travelAdapter = new TravelAdapterMain(travelPosts, this);
        recyclerView.setAdapter(travelAdapter);

        Button postTrip = findViewById(R.id.button_postTravel);
        postTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TravelMainActivity.this, TravelHomeActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded each time, so a trip just posted shows up
        loadPosts();
    }

    private void loadPosts() {
        // get() is a single read, unlike a snapshot listener, so changes made while this screen is
        // open only show after the next resume. Documents without timestmp are left out by the
        // ordering.
        FirebaseFirestore.getInstance().collection("TravelPosts")
                .orderBy("timestmp", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // On a failed read, the list from the previous load stays, and the empty
                        // message keeps whatever visibility it had.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Cleared only after a successful read, so a failure never blanks a list
                        // already shown.
                        travelPosts.clear();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            TravelPostModel post = new TravelPostModel();
                            // Keys are case-sensitive: the name is read from "Name", the user id
                            // from "userId", and the rest in lower case.
                            post.setName(field(document, "Name"));
                            post.setUserID(field(document, "userId"));
                            post.setContact(field(document, "contact"));
                            post.setFrom(field(document, "from"));
                            post.setTo(field(document, "to"));
                            post.setDate(field(document, "date"));
                            post.setLimit(field(document, "limit"));
                            post.setFee(field(document, "fee"));
                            post.setDuration(field(document, "duration"));
                            travelPosts.add(post);
                        }
                        travelAdapter.notifyDataSetChanged();
                        emptyText.setVisibility(travelPosts.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Missing or null values become "", and others go through toString, so a fee stored as the
     * number 20 becomes "20".
     */
    private static String field(DocumentSnapshot document, String key) {
        Object value = document.get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
