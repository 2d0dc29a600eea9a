/*
 * Shows top-up history rows with a running serial, amount, mobile number, status and date. It
 * signals a listener when the last row is bound, so more records can be fetched. ButterKnife fills
 * the holder's five text views in its constructor, and each bind writes the model at the position
 * into them.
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
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.TopupReportListModel;

import java.util.List;

public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.MyViewAdapter> {

    /**
     * The list is held by reference and is package-private; every count and every bind reads it
     * directly.
     */
    List<TopupReportListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topup_report, parent, false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // With 20 items the callback fires at position 19, and again on each rebind of that row.
        // The listener starts out null, so it must be set before that row is bound.
        if (position == dataModel.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        TopupReportListModel model = dataModel.get(position);
        // The serial comes from the position, not from the model, so position 0 shows Sl: 1 and
        // the numbers follow the list order.
        holder.topupReportSL.setText("Sl: "+(position+1));
        holder.topupReportAmount.setText("Amount: "+model.getAmount());
        holder.topupReportMobile.setText("Mobile: "+model.getMobile());
        holder.topupReportStatus.setText("Status: "+model.getStatus());
        holder.topupReportDate.setText("Datw: "+model.getDate());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.topupReportSL)
        TextView topupReportSL;
        @BindView(R.id.topupReportAmount)
        TextView topupReportAmount;
        @BindView(R.id.topupReportMobile)
        TextView topupReportMobile;
        @BindView(R.id.topupReportStatus)
        TextView topupReportStatus;
        @BindView(R.id.topupReportDate)
        TextView topupReportDate;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
