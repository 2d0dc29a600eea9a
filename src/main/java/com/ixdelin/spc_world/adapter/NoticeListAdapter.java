/*
 * Lists notices in a RecyclerView, each row showing a date and the notice text rendered from HTML.
 * MyViewHolder gets its two text views through ButterKnife, and onBindViewHolder fills them from
 * the item at that position. Tapping a row passes the notice id, the student id and the date to
 * the RecyclerviewItemClickForNotice given to the constructor.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.spc_world.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.spc_world.Networks.Model.NoticeDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {
    private List<NoticeDataListModel> ndlModel;
    private Context context;
    /**
     * Set once in the constructor. The click handler calls it without a null check, so it must be
     * given.
     */
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel, RecyclerviewItemClickForNotice onItemClickForNotice) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner = onItemClickForNotice;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;
        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final NoticeDataListModel mListItem = ndlModel.get(position);

        holder.textViewNoticeDate.setText(mListItem.getDate());
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.textViewNoticeHeader.setText(Html.fromHtml(mListItem.getNotice(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.textViewNoticeHeader.setText(Html.fromHtml(mListItem.getNotice()));
        }
        // The listener is set again on each bind so that it refers to the item this row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClick(mListItem.getNoticeId(), mListItem.getStudentId(), mListItem.getDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ndlModel.size();
    }
}
