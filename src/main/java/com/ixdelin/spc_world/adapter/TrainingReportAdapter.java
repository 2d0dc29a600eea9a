/*
 * Shows training report entries in a RecyclerView, one inflated row per model, with a running
 * serial number and a labelled title, name, cost and date. The row views are bound through
 * ButterKnife in the holder's constructor. When the last row is bound, the adapter passes that
 * row's position to the bottom-reached listener so the caller can load more entries. That listener
 * must therefore be set before the last row appears.
 */
package com.ixdelin.spc_world.adapter;

import android.annotation.SuppressLint;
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
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.TrainingReportListModel;

import java.util.List;

public class TrainingReportAdapter extends RecyclerView.Adapter<TrainingReportAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, and getItemCount reads its size on every call, so the
     * caller's later changes show up after a notify.
     */
    private List<TrainingReportListModel> dataListModels;
    private OnBottomReachedListener onBottomReachedListener;
    private Context context;

    public TrainingReportAdapter(List<TrainingReportListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_training_report_list,parent,false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // With 10 items this fires when position 9 is bound, and again each time that row is
        // rebound, since nothing here records that it already fired.
        if (position == dataListModels.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        TrainingReportListModel trainingReportListModel = dataListModels.get(position);
        // The serial is one-based: position 0 shows "1".
        holder.trainingReportSL.setText(String.valueOf(position+1));
        holder.trainingReportTitle.setText("Title: "+trainingReportListModel.getTitle());
        holder.trainingReportUser.setText("Name: "+trainingReportListModel.getName());
        holder.trainingReportCost.setText("Cost: "+trainingReportListModel.getAmount());
        holder.trainingReportDate.setText("Date: "+trainingReportListModel.getDate());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trainingReportSL)
        TextView trainingReportSL;

        @BindView(R.id.trainingReportTitle)
        TextView trainingReportTitle;

        @BindView(R.id.trainingReportUser)
        TextView trainingReportUser;

        @BindView(R.id.trainingReportCost)
        TextView trainingReportCost;

        @BindView(R.id.trainingReportDate)
        TextView trainingReportDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
