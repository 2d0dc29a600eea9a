/*
 * Lists videos from the getVideos endpoint in a RecyclerView, fetching ten at a time and appending
 * each page to videoList, which is given to VideoAdapter and refreshed with notifyDataSetChanged.
 * The first page loads in onCreate. Later pages are requested when the adapter reports that the
 * bottom was reached, and the loadMore offset steps by ten until an empty or error-flagged reply
 * sets reachedEnd. A tap passes the chosen list entry to VideoViewActivity as the "vdoModel"
 * extra.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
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
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.VideoAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.DownloadListModel;
import com.ixdelin.spc_world.model.DownloadsModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The company's videos (getVideos), paged by ten; a tap plays one in VideoViewActivity.
 */
public class VideoActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    /** "branch" sent to getVideos: "0" asks for every branch's videos. */
    private static final String ALL_BRANCHES = "0";

    private VideoAdapter videoAdapter;
    /**
     * Grows with every page and is never cleared here; onItemClick indexes into it by adapter
     * position.
     */
    private List<DownloadListModel> videoList = new ArrayList<>();
    /**
     * Offset of the last requested page (0, 10, 20, …). Each bottom-reached event adds ten before
     * the request is made.
     */
    private int loadMore = 0;
    /**
     * Set once a page comes back empty, without a report, or with a nonzero error. After that,
     * bottom events request nothing more, and nothing in this activity resets it.
     */
    private boolean reachedEnd = false;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_video);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Videos");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        RecyclerView recyclerView = findViewById(R.id.rv_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(this, videoList, this);
        videoAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Example: after the first page, reaching the bottom raises loadMore to 10 and
                // requests "10,10"; the next time it requests "20,10".
                if (!reachedEnd) {
                    loadMore += 10;
                    loadVideos(loadMore);
                }
            }
        });
        recyclerView.setAdapter(videoAdapter);
        loadVideos(0);
    }

    /**
     * Sends the offset and a page size of ten together as one string; the results are appended,
     * never replace the list.
     */
    private void loadVideos(int offset) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Example: offset 20 becomes "20,10". ALL_BRANCHES asks for videos from every branch.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getVideos(offset + ",10", ALL_BRANCHES)
                .enqueue(new Callback<DownloadsModel>() {
                    @Override
                    public void onResponse(Call<DownloadsModel> call, Response<DownloadsModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A nonzero error, a null report and an empty report all mark the end
                            // of the list; the "No video found" toast appears only if nothing was
                            // ever loaded.
                            if (response.body().getError() == 0 && response.body().getReport() != null
                                    && !response.body().getReport().isEmpty()) {
                                videoList.addAll(response.body().getReport());
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                reachedEnd = true;
                                if (videoList.isEmpty()) {
                                    Toast.makeText(VideoActivity.this, "No video found!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // An HTTP error does not set reachedEnd, so the next bottom event
                            // still asks for the next offset.
                            Log.e("VIDEO_LIST", "Error :" + response.code());
                            Toast.makeText(VideoActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<DownloadsModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(VideoActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, VideoViewActivity.class);
        // Passes the list entry object itself, which this putExtra overload accepts only as a
        // Serializable or Parcelable value.
        intent.putExtra("vdoModel", videoList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
