/*
 * Builds a two-tile dashboard and routes tile clicks to the news screens. onCreate creates the
 * items, each tagged with CREATE_NEWS or MY_NEWS, and hands them to DashboardAdapter with this
 * activity as its click listener. onDashBoardItem maps the id back to an activity to start.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.news.CreateNewsActivity;
import com.ixdelin.spc_world.activity.news.NewsViewActivity;
import com.ixdelin.spc_world.adapter.DashboardAdapter;
import com.ixdelin.spc_world.databinding.ActivityNewsDashboardBinding;
import com.ixdelin.spc_world.interfaces.OnDashboardClickListener;
import com.ixdelin.spc_world.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * News dashboard: write a news item (CreateNewsActivity) or see the member's own news with their
 * status (NewsViewActivity).
 */
public class NewsActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Tile ids stored in each DashboardItemModel and compared in onDashBoardItem; they only need
     * to be distinct.
     */
    private static final int CREATE_NEWS = 1;
    private static final int MY_NEWS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to the toolbar and recycler view
        // used below.
        ActivityNewsDashboardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_dashboard);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("News");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        List<DashboardItemModel> items = new ArrayList<>();
        items.add(new DashboardItemModel(R.drawable.ic_news, "Create News", CREATE_NEWS));
        items.add(new DashboardItemModel(R.drawable.ic_product_list, "My News", MY_NEWS));
        // Two columns, so the two tiles sit side by side in one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(new DashboardAdapter(this, items, this));
    }

    @Override
    public void onDashBoardItem(int id) {
        // Any id other than the two constants is ignored.
        if (id == CREATE_NEWS) {
            startActivity(new Intent(this, CreateNewsActivity.class));
        } else if (id == MY_NEWS) {
            startActivity(new Intent(this, NewsViewActivity.class));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
