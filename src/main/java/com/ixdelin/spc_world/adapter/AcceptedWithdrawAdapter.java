/*
 * Lists accepted withdrawals with one row per list entry. Each row shows a serial, name, amount,
 * status, method, date and account, and each value is prefixed with a label. MyViewAdapter gets
 * its fields through ButterKnife from layout_accept_withdraw_list. onBindViewHolder also tells the
 * OnBottomReachedListener when the last entry is bound, so the caller can load more.
 * setOnBottomReachedListener must therefore be called before that row is shown.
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
import com.ixdelin.spc_world.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {

    List<AcceptedWithdrawListModel> dataModel;
    Context context;
    /**
     * This is set through setOnBottomReachedListener and is read without a null check when the
     * last row binds.
     */
    OnBottomReachedListener onBottomReachedListener;

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener)
    {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.layout_accept_withdraw_list, parent, false);

        MyViewAdapter viewHolder = new MyViewAdapter(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {

        // This fires on every bind of the last index, so scrolling back and forth near the end can
        // call it more than once for the same position. With an empty list it never runs.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        AcceptedWithdrawListModel acceptedWithdrawListModel = dataModel.get(position);

        // The serial is the 1-based position, not a value from the model: position 0 shows "SL:
        // 1".
        holder.acceptWithdrawSl.setText("SL: " + String.valueOf(position + 1));
        holder.acceptWithdrawName.setText("Name: "+acceptedWithdrawListModel.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: "+acceptedWithdrawListModel.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: "+ acceptedWithdrawListModel.getStatus());
        holder.acceptWithdrawMethod.setText("Method: "+acceptedWithdrawListModel.getMethod());
        holder.acceptWithdrawDate.setText("Date: "+acceptedWithdrawListModel.getTime());
        holder.acceptWithdrawAcc.setText("A/C: "+acceptedWithdrawListModel.getAccount());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder
    {
        @BindView (R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView (R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView (R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView (R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView (R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView (R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;
        @BindView (R.id.acceptWithdrawAcc)
        TextView acceptWithdrawAcc;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this has to happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
