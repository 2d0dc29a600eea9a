/*
 * Lists vouchers with their number, serial, unit, amount, date and a coloured status badge, and
 * opens VoucherDetailsActivity for a tapped row. Statuses "0", "1" and "2" become "Pending",
 * "Clear" and "Delivered", each with its own background colour. When the last row binds, the
 * bottom-reached listener is called so the caller can page in more vouchers. It must be set first
 * because it is used without a null check.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.VoucherDetailsActivity;
import com.ixdelin.spc_world.model.VoucherListModel;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.TableViewHolder> {

    List<VoucherListModel> tableModels;
    OnBottomReachedListener onBottomReachedListener;
    Context context;

    public VoucherListAdapter(List<VoucherListModel> tableModels, Context context) {
        this.tableModels = tableModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_voucher_list,parent,false);
        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {

        // For 20 vouchers this fires when position 19 binds, and again on each rebind of that row.
        if (position == tableModels.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        final VoucherListModel selectedItem = tableModels.get(position);
        // The status is compared as a string with equals, so "0" matches but the number 0 would
        // not; any other value sets neither the text nor the colour here.
        if (selectedItem.getStatus().equals("0")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#F0AD4E"));
            holder.voucherStatus.setText("Pending");
        }else if (selectedItem.getStatus().equals("1")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#5CB85C"));
            holder.voucherStatus.setText("Clear");
        }else if (selectedItem.getStatus().equals("2")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#0F73AC"));
            holder.voucherStatus.setText("Delivered");
        }
        holder.voucherNo.setText(selectedItem.getVoucher());
        // The serial comes from the model rather than the row position.
        holder.textViewSerial.setText(selectedItem.getSerial());
        // The quantity column shows the model's unit value.
        holder.textViewQnt.setText(selectedItem.getUnit());
        holder.textViewAmount.setText(selectedItem.getAmount());
        holder.voucherDate.setText(selectedItem.getDate());

        // Each bind replaces the row's click listener, so a recycled row opens the voucher it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoucherDetailsActivity.class);
                // VoucherDetailsActivity receives the voucher number under "voucher" and the tag
                // "voucher" under "checkActivity".
                intent.putExtra("voucher",selectedItem.getVoucher());
                intent.putExtra("checkActivity","voucher");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tableModels.size();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder{

        TextView textViewSerial,voucherNo,textViewQnt,textViewAmount,voucherDate,voucherStatus;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewSerial = itemView.findViewById(R.id.voucherSL);
            voucherNo = itemView.findViewById(R.id.voucherNo);
            textViewQnt = itemView.findViewById(R.id.voucherQty);
            textViewAmount = itemView.findViewById(R.id.voucherAmount);
            voucherDate = itemView.findViewById(R.id.voucherDate);
            voucherStatus = itemView.findViewById(R.id.voucherStatus);
        }
    }
}
