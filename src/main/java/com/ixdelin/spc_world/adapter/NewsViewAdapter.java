/*
 * Lists news posts in a RecyclerView using data binding, showing each post's image, title,
 * description, a reformatted date and a status badge. The image comes from a fixed media host path
 * plus the post's image name, not from the session baseURL. Callers may append posts with addItems
 * or replace the whole list with newItems, and both redraw every row with notifyDataSetChanged.
 * Row taps are forwarded by position to an optional OnItemClickListener set after construction.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.alex31n.andutils.android.ViewHelper;
import com.github.alex31n.andutils.java.DateUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.news.ModelClass.ShowNews.NewNewsList;
import com.ixdelin.spc_world.databinding.RowNewsViewItemBinding;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NewsViewAdapter extends RecyclerView.Adapter<NewsViewAdapter.MyViewHolder> {
    /**
     * The constructor replaces this initial empty list with its argument, so addItems appends into
     * the caller's own list object.
     */
    List<NewNewsList> newsItems = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public NewsViewAdapter(Context context, List<NewNewsList> newNewsList) {
        this.context = context;
        this.newsItems = newNewsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_news_view_item,
                parent, false));
    }

    public void addItems(List<NewNewsList> newsDataList) {
        newsItems.addAll(newsDataList);
        notifyDataSetChanged();
    }

    /**
     * Takes the given list by reference; later changes to it by the caller show up on the next
     * redraw.
     */
    public void newItems(List<NewNewsList> newsDataList) {
        newsItems = newsDataList;
        notifyDataSetChanged();
    }

    public NewNewsList getItem(int position) {
        return newsItems.get(position);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        NewNewsList newsItem = newsItems.get(position);

        // Logs every bind at debug level using the item's toString.
        Log.d(TAG, "onBindViewHolder: "+newsItem.toString());
        Glide.with(holder.itemView.getContext())
                .load("http://media-host.example/assets/admin/uploads/member/small/" +
                        newsItem.getImage())
                .into(holder.binding.imageView);
        holder.binding.textTitle.setText(newsItem.getTitle());
        holder.binding.textDetails.setText(newsItem.getDescription());
        // Converts the date from the yyyy-MM-dd pattern to MMM dd, yyyy. If parsing fails, the
        // date view keeps its previous text.
        try {
            holder.binding.textDate.setText(DateUtils.changeDateFormat(
                    newsItem.getMemberDate(), "yyyy-MM-dd", "MMM dd, yyyy"));
        } catch (ParseException e) {
        }
        // Publish 0 shows a "pending" badge and 1 shows a "publish" badge, each with its own
        // background colour. Any other value leaves the badge untouched, which on a recycled row
        // may still show the previous post's status.
        if (newsItem.getPublish().equals(0)) {
            holder.binding.textStatus.setText("pending");
            holder.binding.textStatus.setBackgroundColor(0xffff6f00);
            ViewHelper.showView(holder.binding.textStatus);
        } else if (newsItem.getPublish().equals(1)) {
            holder.binding.textStatus.setText("publish");
            holder.binding.textStatus.setBackgroundColor(0xff4caf50);
            ViewHelper.showView(holder.binding.textStatus);
        }
        // The lambda captures the position at bind time. The listener field is read at click time,
        // so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowNewsViewItemBinding binding;

        public MyViewHolder(RowNewsViewItemBinding row) {
            super(row.getRoot());
            this.binding = row;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final String TAG = "NewsViewAdapter";
}
