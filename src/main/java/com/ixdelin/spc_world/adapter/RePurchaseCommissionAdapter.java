/*
 * Shows repurchase-commission records as rows of five labelled text views, and tells a listener
 * when the last row is bound so callers can load more data. ButterKnife fills the holder's fields
 * when each holder is built. onBindViewHolder then reads the model at the given position and
 * writes its serial, date, title, source and amount.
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
import com.ixdelin.spc_world.Networks.Model.RePurchaseCommissionDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {

    /**
     * The list is held by reference, and getItemCount and every bind read it directly, so callers
     * that change it must notify the adapter.
     */
    private List<RePurchaseCommissionDataListModel> dataListModels;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the final position triggers the callback: with 10 items that is position 9, and it
        // fires again on each rebind of that row. The listener has no default, so
        // setOnBottomReachedListener must be called before that row is bound.
        if (position == dataListModels.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        RePurchaseCommissionDataListModel model = dataListModels.get(position);
        holder.textViewSL.setText(model.getSerial());
        holder.textViewDate.setText("Date: "+model.getDate());
        holder.textViewTitle.setText("Title: "+model.getTitle());
        holder.textViewFrom.setText("Form: "+model.getFrom());
        holder.textViewAmount.setText("Amount: "+model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.row_rePurchaseComm_SL)
        TextView textViewSL;
        @BindView(R.id.row_rePurchaseComm_Date)
        TextView textViewDate;
        @BindView(R.id.row_rePurchaseComm_Title)
        TextView textViewTitle;
        @BindView(R.id.row_rePurchaseComm_From)
        TextView textViewFrom;
        @BindView(R.id.row_rePurchaseComm_Amount)
        TextView textViewAmount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
