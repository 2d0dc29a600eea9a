/*
 * Feeds a RecyclerView with ledger lines from AccountIncomeDataModel. Each row shows a line's
 * title and amount. The adapter keeps the list it was given rather than a copy, so changes to that
 * list appear only after the caller notifies the adapter. The click listener is fixed at
 * construction.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.spc_world.R;

import java.util.List;

/**
 * Ledger heads and their sums. Taps are reported by position; without a listener the rows do not
 * react.
 */
public class AccountLineAdapter extends RecyclerView.Adapter<AccountLineAdapter.ViewHolder> {

    /**
     * This is the caller's list and is never copied. getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<AccountIncomeDataModel.AccountLine> lines;
    private Context context;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public AccountLineAdapter(Context context, List<AccountIncomeDataModel.AccountLine> lines, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.lines = lines;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AccountIncomeDataModel.AccountLine line = lines.get(position);
        holder.title.setText(line.getTitle());
        holder.amount.setText(line.getAmount());
        // The listener comes from the constructor only, so either every row gets a click handler
        // or none does.
        if (recycleViewItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index reported is the one this row was bound with. The listener uses it
                    // to look up the line in the caller's list.
                    recycleViewItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list would throw here.
        return lines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.incomeTitle);
            amount = itemView.findViewById(R.id.incomeAmount);
        }
    }
}
