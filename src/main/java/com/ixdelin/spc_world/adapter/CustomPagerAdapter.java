/*
 * Runs a ViewPager that seems to have no end. getCount reports Integer.MAX_VALUE pages, and each
 * page reuses an image by position modulo the list size. Each page is a fresh center-cropped
 * ImageView that Glide fills from a URL, and destroyItem removes it again.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;

import java.util.List;

/**
 * Endless image slider: the pager counts up to Integer.MAX_VALUE and page n shows image
 * n % size. The urls are full image URLs.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public CustomPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, so the modulo in instantiateItem never divides by
        // zero.
        return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the ImageView itself, so identity is
        // enough to match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The index wraps around the list. With 3 URLs, page 7 loads URL 7 % 3 = 1, the second
        // one.
        Glide.with(context)
                .load(imageUrls.get(position % imageUrls.size()))
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        // The view must be added to the container before it is returned, because the pager expects
        // the page to be in the container already.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the ImageView returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
