/*
 * Shows a single news item that arrives as the "newsItem" Intent extra. It fills the title, date
 * and details text, and loads the photo with Glide. It makes no network call of its own, so
 * everything shown comes from the item passed in.
 */
package com.ixdelin.spc_world.activity.news;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.news.ModelClass.ShowNews.NewNewsList;
import com.ixdelin.spc_world.databinding.ActivityNewsDetailsBinding;
import com.ixdelin.spc_world.utils.Constants;

/**
 * One news item of the member (extra "newsItem" from NewsViewActivity): photo, title, date, details.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewsDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        // setStatusBarColor exists only from API 21. Older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setTitle("News");

        // The caller must put a NewNewsList under exactly this key, as NewsViewActivity does. The
        // cast and the getters below depend on it being there.
        NewNewsList newsItem = (NewNewsList) getIntent().getSerializableExtra("newsItem");
        binding.textTitle.setText(newsItem.getTitle());
        binding.textDate.setText(newsItem.getMemberDate());
        binding.textDetails.setText(newsItem.getDescription());
        // A full URL is built by joining the base URL and the file name, for example base +
        // "a.jpg". The placeholder stays visible while the load runs or if it fails.
        Glide.with(this).load(Constants.NEWS_IMAGE_BASE_URL + newsItem.getImage())
                .placeholder(R.drawable.placeholder).into(binding.imageView);
    }
}
