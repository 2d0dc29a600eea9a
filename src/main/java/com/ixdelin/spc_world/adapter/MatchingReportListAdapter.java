/*
 * Lists matching-report rows in a RecyclerView, each showing a serial, a matching value, a date, a
 * per-matching amount and a total amount. ViewHolder gets its five text views through ButterKnife
 * binding, and onBindViewHolder copies the item's fields into them. When the last row is bound,
 * the adapter passes that position to an OnBottomReachedListener so the screen learns the end of
 * the list has been reached.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {


    /**
     * Held by reference, so items the caller adds appear once the adapter is notified;
     * getItemCount reads the size each time.
     */
    private List<MatchingReportDataListModel> modelList;
    private Context context;

    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowMatchingSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)
        TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)
        TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)
        TextView textViewTotalAmo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills this holder's @BindView fields from itemView.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Set through setOnBottomReachedListener. onBindViewHolder calls it directly, so it must be
     * set before the last row is bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matching_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fires whenever the last index is bound: with 20 items that is position 19. It fires
        // again each time that row is rebound after scrolling away and back.
        if (position == modelList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        MatchingReportDataListModel model = modelList.get(position);
        holder.textViewSL.setText(model.getSerial());
        holder.textViewMatch.setText(model.getMatching());
        holder.textViewDate.setText(model.getDate());
        holder.textViewMatchingTK.setText(model.getPerMatching());
        holder.textViewTotalAmo.setText(model.getAmount());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }
}
