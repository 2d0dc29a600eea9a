/*
 * Shows the lines of one voucher as a table. Each row has a serial, a name, a quantity and an
 * amount taken from a VoucherDetailsListModel. The list passed in is used as it is and read by
 * position on each bind. This adapter has no paging and no click handling.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.VoucherDetailsListModel;

import java.util.List;

public class VoucherDetailsAdapter extends RecyclerView.Adapter<VoucherDetailsAdapter.TableViewHolder> {

    List<VoucherDetailsListModel> tableModels;
    Context context;

    public VoucherDetailsAdapter(List<VoucherDetailsListModel> tableModels, Context context) {
        this.tableModels = tableModels;
        this.context = context;
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_voucher_details,parent,false);
        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
        VoucherDetailsListModel item = tableModels.get(position);
        holder.textViewName.setText(item.getName());
        // The serial comes from the model, not from the row position as in the training report
        // list.
        holder.textViewSerial.setText(item.getSerial());
        holder.textViewQnt.setText(item.getQnt());
        holder.textViewAmount.setText(item.getAmount());
    }

    @Override
    public int getItemCount() {
        return tableModels.size();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder{

        TextView textViewSerial,textViewName,textViewQnt,textViewAmount;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);

            // The IDs come from layout_voucher_details; the textViewQnt field maps to
            // voucherDetailsQty.
            textViewSerial = itemView.findViewById(R.id.voucherDetailsSL);
            textViewName = itemView.findViewById(R.id.voucherDetailsName);
            textViewQnt = itemView.findViewById(R.id.voucherDetailsQty);
            textViewAmount = itemView.findViewById(R.id.voucherDetailsAmount);
        }
    }
}
