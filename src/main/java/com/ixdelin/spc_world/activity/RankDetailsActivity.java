/*
 * Shows a paged list of members for one rank, passed in as the "rank" intent extra, and opens a
 * member's profile link when a row asks for it. onCreate sets up the toolbar with the rank as its
 * title. initializedFields then wires the adapter and asks for the first page. Each time the
 * adapter reports the list bottom, parseData asks for the next ten rows after the offset held in
 * loadMore; a reply appends to the shared list and moves loadMore forward only on success.
 * getFbLink normalises a link and passes it to getFacebookPageURL, which picks an app deep link or
 * the plain web link depending on isAppInstalled and the installed version.
 */
package com.ixdelin.spc_world.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.RankDetailsAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.interfaces.OnRankFbClick;
import com.ixdelin.spc_world.model.RankDetailsListModel;
import com.ixdelin.spc_world.model.RankDetailsModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDetailsActivity extends AppCompatActivity implements OnRankFbClick {
    AppSessionManager appSessionManager;
    private RecyclerView rankDetailsRecycler;
    /**
     * Rank name from the launching intent; it is both the toolbar title and the key sent with
     * every page request.
     */
    private String rank;
    /**
     * Rows of every page loaded so far, in arrival order; pages are appended here and the adapter
     * is then told the data changed.
     */
    private List<RankDetailsListModel> rankDetailsList = new ArrayList<>();
    private RankDetailsAdapter rankDetailsAdapter;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last page loaded. It starts at 0 and grows by 10 each time a page asked for at
     * the bottom of the list arrives.
     */
    int loadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        rankDetailsRecycler = (RecyclerView) findViewById(R.id.rankDetailsRecycler);
        rank = getIntent().getStringExtra("rank");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle(rank);
        initializedFields();
    }

    private void initializedFields() {
        // Built on the same list that parseData appends to, and attached before the first request
        // so the first page has somewhere to show.
        rankDetailsAdapter = new RankDetailsAdapter(rankDetailsList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rankDetailsRecycler.setAdapter(rankDetailsAdapter);
        rankDetailsRecycler.setLayoutManager(linearLayoutManager);
        // The first page starts at offset 0; the bottom listener is set afterwards, so later pages
        // go through loadMore.
        parseData(0);
        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one that arrived: with loadMore at 10 this
                // sends offset 20. A failed or rejected page leaves loadMore unchanged, so the
                // next bottom-reached asks for the same offset again.
                parseData(loadMore + 10);
            }
        });

    }

    /**
     * Requests ten rows starting at limitRange and appends them on success. Without a connection
     * it only shows a snackbar and sends nothing. The dialog cannot be cancelled and is closed in
     * every branch of the callback, so the screen stays blocked until a reply or failure arrives.
     */
    private void parseData(int limitRange) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            MaterialDialog mDialog = new MaterialDialog
                    .Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The range goes as "offset,count", so parseData(20) sends "20,10"; the base URL comes
            // from the stored session.
            Call<RankDetailsModel> rankReportCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getRankDetails(rank, limitRange + "," + 10);
            rankReportCall.enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()) {
                        // An error code other than 0 is taken as no more rows, and nothing is
                        // appended.
                        if (response.body().getError() == 0) {
                            rankDetailsList.addAll(response.body().getGenInfo());
                            rankDetailsAdapter.notifyDataSetChanged();
                            // Recorded only after rows are added, so loadMore always names a page
                            // that did arrive.
                            loadMore = limitRange;

                        } else {
                            Toast.makeText(RankDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());

                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    mDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());

                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void getFbLink(String fbLInk) {

        // Math.min keeps substring in range for links shorter than four characters: "ab" gives the
        // prefix "ab", and an empty link gives "", and both then get the https prefix.
        String checkLinkPreFix = fbLInk.substring(0,Math.min(fbLInk.length(), 4));
        if (!checkLinkPreFix.equals("http")){
            fbLInk="https://"+fbLInk;
        }
        Log.d("fblink", "getFbLink: "+fbLInk +"  "+checkLinkPreFix );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getFacebookPageURL(this, fbLInk)));
        startActivity(intent);


    }

    /**
     * Returns one of three strings: the newer deep link with the URL as a query value when the
     * installed version code is at or above the fixed threshold, the older page-style deep link
     * below it, and the URL itself when the package is absent or its info cannot be read.
     */
    public String getFacebookPageURL(Context context, String FACEBOOK_URL) {
        final String FACEBOOK_URL_NEW = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
        final String FACEBOOK_URL_OLD = "fb://page/" + FACEBOOK_URL;
        if (isAppInstalled()) {
            PackageManager packageManager = context.getPackageManager();
            try {
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) { //newer versions of fb app
                    return FACEBOOK_URL_NEW;
                } else { //older versions of fb app
                    return FACEBOOK_URL_OLD;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return FACEBOOK_URL;
            }
        } else {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Reports whether the package named in the code is present, using the exception
     * getApplicationInfo throws for an unknown package.
     */
    public boolean isAppInstalled() {
        boolean appInstalled;
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }
}
