/*
 * Lists the news items the logged-in member has sent. onCreate sets up an empty adapter and then
 * calls loadNews. loadNews checks for a connection, shows a modal progress dialog and requests the
 * member's news by the session user id. When the reply succeeds, the adapter gets the items.
 * Otherwise a toast shows the server's error text or a generic message. Tapping a row passes that
 * row's NewNewsList to NewsDetailsActivity.
 */
package com.ixdelin.spc_world.activity.news;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.news.ModelClass.ShowNews.NewsShow;
import com.ixdelin.spc_world.adapter.NewsViewAdapter;
import com.ixdelin.spc_world.databinding.ActivityNewsViewBinding;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's own news (NewsApiService.getMembweNews) with their status; a tap opens
 * NewsDetailsActivity.
 */
public class NewsViewActivity extends AppCompatActivity {

    /**
     * This starts with an empty list. Rows appear only after loadNews hands the reply to newItems.
     */
    private NewsViewAdapter newsViewAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewsViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_view);
        // The session must be created before loadNews, which reads the user id from it.
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setTitle("My News");

        newsViewAdapter = new NewsViewAdapter(this, new ArrayList<>());
        // The item is looked up at tap time from the adapter's current list. It is sent as a
        // Serializable extra under "newsItem", the key NewsDetailsActivity reads.
        newsViewAdapter.setOnItemClickListener(position -> startActivity(
                new Intent(this, NewsDetailsActivity.class).putExtra("newsItem", newsViewAdapter.getItem(position))));
        binding.newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.newsRecyclerView.setAdapter(newsViewAdapter);

        // This runs once per onCreate. A rotation or a fresh launch triggers a new request.
        loadNews();
    }

    private void loadNews() {
        // With no connection, the method toasts and returns before any dialog or request. The list
        // stays empty, and nothing here retries later.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is indeterminate and cannot be cancelled, so it blocks the screen until a
        // callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The member is identified by the "userid" entry of the session details map. enqueue runs
        // the call in the background, and Retrofit delivers both callbacks on the main thread,
        // where touching views is allowed.
        ApiUtils.getNewsApiService().getMembweNews(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<NewsShow>() {
                    @Override
                    public void onResponse(@NonNull Call<NewsShow> call, @NonNull Response<NewsShow> response) {
                        // The dialog is dismissed first in each branch, so it never stays up after
                        // a reply.
                        dialog.dismiss();
                        // Success needs three things: an HTTP 2xx status, a parsed body, and error
                        // == 0 in that body. For example, a 200 reply with error 1 falls through
                        // to the next branch.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                            newsViewAdapter.newItems(response.body().getNews());
                        } else if (response.body() != null) {
                            Toast.makeText(NewsViewActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        } else {
                            // This covers a non-2xx status, or a 2xx reply that had no parsed
                            // body.
                            Toast.makeText(NewsViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NewsShow> call, @NonNull Throwable t) {
                        // This covers failures before any HTTP reply, such as a network or I/O
                        // error or a body that could not be parsed.
                        dialog.dismiss();
                        Toast.makeText(NewsViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
