/*
 * Builds the member's to-do list of ads in two rounds of asynchronous Firestore queries, restarted
 * on every onResume. The first round fetches AdList documents whose Date string equals today's
 * date. For each one, the second round checks its ViewerList subcollection for this member's
 * userId. Only ads with no matching viewer entry are appended to adList, which the adapter shares
 * by reference. Rows therefore appear in the order their checks finish, not in query order. A tap
 * hands the position back through getAdPosition, which reads the ad out of adList and passes its
 * fields to AdViewActivity as extras.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AdListAdapter;
import com.ixdelin.spc_world.interfaces.OnAdListClick;
import com.ixdelin.spc_world.model.AdListModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today's works: the Firestore "AdList" ads dated today (written by WorksAddActivity) whose
 * "ViewerList" has no entry of this member yet. A tap opens AdViewActivity on the ad.
 */
public class AdListActivity extends AppCompatActivity implements OnAdListClick {

    private FirebaseFirestore firebaseFirestore;
    private AppSessionManager appSessionManager;
    /**
     * The adapter holds this same list. Positions it reports back index straight into it, so the
     * list must only be changed together with a notify call.
     */
    private List<AdListModel> adList = new ArrayList<>();
    private AdListAdapter adListAdapter;
    /**
     * Visible until the first unviewed ad arrives, and hidden by the first successful add.
     */
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_adList);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Works");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The session supplies the userid used to filter each ad's ViewerList.
        appSessionManager = new AppSessionManager(this);
        firebaseFirestore = FirebaseFirestore.getInstance();
        emptyText = findViewById(R.id.adListEmpty);

        RecyclerView recyclerView = findViewById(R.id.rv_adList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice: once as the context and once as the OnAdListClick receiver
        // of taps.
        adListAdapter = new AdListAdapter(this, adList, this);
        recyclerView.setAdapter(adListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded each time, so an ad just viewed drops out
        loadAds();
    }

    private void loadAds() {
        // The list is emptied and redrawn before querying, so a second onResume starts from zero
        // instead of appending the same ads again.
        adList.clear();
        adListAdapter.notifyDataSetChanged();
        emptyText.setVisibility(View.VISIBLE);

        // The pattern yields two-digit day, two-digit month and four-digit year joined by hyphens,
        // in the device's time zone. Matching is exact string equality against the stored Date
        // field, so any other stored format finds nothing.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // Declared final because the anonymous listener passes it on to checkViewed.
        final String userId = appSessionManager.getUserDetails().get("userid");

        firebaseFirestore.collection("AdList")
                .whereEqualTo("Date", today)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // On a failed query the method returns quietly, so the list stays empty
                        // and the empty text remains.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // This starts one ViewerList lookup per ad of the day, all running at
                        // once.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            checkViewed(document, userId);
                        }
                    }
                });
    }

    /** Adds the ad when this member has not viewed it yet. */
    private void checkViewed(final DocumentSnapshot document, String userId) {
        firebaseFirestore.collection("AdList")
                .document(document.getId())
                .collection("ViewerList")
                .whereEqualTo("userId", userId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Any viewer document for this userId means the ad was already seen. A
                        // failed lookup also leaves the ad out.
                        if (!task.isSuccessful() || !task.getResult().isEmpty()) {
                            return;
                        }
                        // The Firestore document id is passed next to the stored id field. Missing
                        // fields arrive as empty strings through field.
                        adList.add(new AdListModel(field(document, "id"), field(document, "Title"),
                                field(document, "Bonus"), field(document, "Url"), document.getId(),
                                field(document, "Date"), field(document, "VideoOrLink")));
                        adListAdapter.notifyDataSetChanged();
                        emptyText.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns "" for an absent or null field, and toString for anything else. For example, a Bonus
     * stored as the number 5 comes back from Firestore as a Long and becomes "5", while 5.0 stored
     * as a double becomes "5.0".
     */
    private static String field(DocumentSnapshot document, String key) {
        Object value = document.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Called by the adapter with the tapped row's position in adList.
     */
    @Override
    public void getAdPosition(int position) {
        AdListModel ad = adList.get(position);
        Intent intent = new Intent(this, AdViewActivity.class);
        intent.putExtra("vUrl", ad.getUrl());
        intent.putExtra("workId", ad.getId());
        intent.putExtra("money", ad.getBonus());
        intent.putExtra("itemId", ad.getItem_id());
        intent.putExtra("VideoOrLink", ad.getVideoOrLink());
        // The flag is passed as the String "1", not a boolean, so the receiving screen must
        // compare it as text.
        intent.putExtra("isFirestore", "1");
        startActivity(intent);
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
