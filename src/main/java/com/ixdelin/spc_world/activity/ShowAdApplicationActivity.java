/*
 * Keeps a live view of the ad request documents. loadApplications registers a Firestore snapshot
 * listener ordered by timestmp, and each snapshot rebuilds the shared applications list from
 * scratch, converting every value through field. The adapter is then told to redraw and the empty
 * message is toggled. The listener registration is kept so onDestroy can stop the updates; until
 * then, changes in the collection, including deletions, keep reaching the screen.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.ShowAdvApplicationAdapter;
import com.ixdelin.spc_world.model.ShowAdvApplicationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * For admins (category 2/3): the members' ad requests of Firestore "UserAdvRequest", as
 * AdApplicationFormActivity writes them, newest first.
 */
public class ShowAdApplicationActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<ShowAdvApplicationModel> applications = new ArrayList<>();
    private ShowAdvApplicationAdapter applicationAdapter;
    private TextView emptyText;
    /**
     * Set in onCreate through loadApplications and removed in onDestroy; it is the only handle
     * that stops the listener.
     */
    private ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ad_application);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_showAdApplication);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Ad Applications");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        emptyText = findViewById(R.id.adApplicationEmpty);
        RecyclerView recyclerView = findViewById(R.id.rv_adApplications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applicationAdapter = new ShowAdvApplicationAdapter(this, applications);
        recyclerView.setAdapter(applicationAdapter);

        loadApplications();
    }

    private void loadApplications() {
        // When ordering by timestmp, Firestore leaves out documents that lack that field, so such
        // requests never appear here.
        registration = FirebaseFirestore.getInstance().collection("UserAdvRequest")
                .orderBy("timestmp", Query.Direction.DESCENDING)
                // a listener, so a request deleted from the list leaves it
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // A failed listen delivers a null snapshot along with the exception; the
                        // last list shown stays as it is.
                        if (snapshot == null) {
                            return;
                        }
                        // Each event carries the whole query result, not just the changes, so the
                        // list is rebuilt rather than patched.
                        applications.clear();
                        for (QueryDocumentSnapshot document : snapshot) {
                            // the keys AdApplicationFormActivity writes
                            ShowAdvApplicationModel model = new ShowAdvApplicationModel();
                            model.setUserID(field(document, "userid"));
                            model.setUserName(field(document, "name"));
                            model.setAcPhoneNo(field(document, "ac_phone"));
                            model.setContactPhoneNo(field(document, "phone"));
                            model.setAdvLink(field(document, "link"));
                            model.setAdvDescription(field(document, "description"));
                            applications.add(model);
                        }
                        applicationAdapter.notifyDataSetChanged();
                        // Runs after every snapshot, so the empty message shows for zero documents
                        // and hides again once one arrives.
                        emptyText.setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Missing keys and null values become "", and other types go through toString, so a number
     * stored as 5 shows as "5".
     */
    private static String field(DocumentSnapshot document, String key) {
        Object value = document.get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener so no further snapshots reach this destroyed screen's views.
        registration.remove();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
