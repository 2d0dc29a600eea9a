/*
 * Lists videos by title and date, inflating one layout_video row per model. A click on a row's
 * container passes that row's position to the RecycleViewItemClickListener given at construction.
 * Binding the last row calls the bottom-reached listener so the caller can fetch more. That
 * listener is set separately and called without a null check, so it must be set before the last
 * row binds.
 */
package com.ixdelin.spc_world.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.DownloadListModel;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DownloadViewHolder> {

    private List<DownloadListModel> downloadList;
    private Context context;
    /**
     * Not set by the constructor, but onBindViewHolder needs it once the last row is reached.
     */
    private OnBottomReachedListener onBottomReachedListener;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public VideoAdapter(Context context, List<DownloadListModel> downloadList, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.downloadList = downloadList;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.layout_video,parent,false);
        return new DownloadViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final DownloadViewHolder holder, final int position) {
        DownloadListModel downloadListModel = downloadList.get(position);

        // Fires on every bind of the last row, for example position 4 when there are 5 items.
        if (position == downloadList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        holder.vdoTitle.setText(downloadListModel.getTitle());
        holder.vdoDate.setText(downloadListModel.getDate());

        holder.vdoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the listener looks up the item
                // itself.
                recycleViewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloadList.size();
    }


    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        private TextView vdoTitle,vdoDate;
        private ConstraintLayout vdoItem;

        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);

            vdoTitle = itemView.findViewById(R.id.vdoTitle);
            vdoDate = itemView.findViewById(R.id.vdoDate);
            vdoItem = itemView.findViewById(R.id.vdoItem);
        }
    }

}
