/*
 * Renders fund-transfer report rows and supports paging. The host constructs it with the rows and
 * a click listener, then calls setType and, optionally, setOnBottomReachedListener. Both values
 * are read during binding, so they should be set before the list is shown, or followed by a notify
 * call. Binding the last position signals the host to load more rows. A tap passes the row's
 * adapter position to the listener, which resolves it against its own list.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.fragments.members.FundTransferReportFragment;

import java.util.List;

/**
 * The transfer rows of the type shown; taps are reported by position.
 */
public class FundTransferAdapter extends RecyclerView.Adapter<FundTransferAdapter.MyViewHolder> {

    private List<FundTransferReportDataModel.TransferRow> rows;
    private Context context;
    /**
     * Compared with FundTransferReportFragment.TYPE_SENT. That value labels the counterpart "To:
     * "; any other value, including null, labels it "From: ".
     */
    private String type;
    /**
     * Optional. When it is null, no paging signal is sent.
     */
    private OnBottomReachedListener onBottomReachedListener;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public FundTransferAdapter(Context context, List<FundTransferReportDataModel.TransferRow> rows, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.rows = rows;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_fund_transfer_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Fires every time the last row is bound, including rebinds after scrolling back, so the
        // host must ignore repeated calls for the same page. For example, with 20 rows, binding
        // position 19 triggers it. With one row, the first bind triggers it.
        if (position == rows.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        FundTransferReportDataModel.TransferRow row = rows.get(position);
        // Calling equals on the constant means a null type falls to "From: " instead of throwing.
        holder.textViewName.setText((FundTransferReportFragment.TYPE_SENT.equals(type) ? "To: " : "From: ") + row.getName());
        holder.textViewUser.setText("User: " + row.getUser());
        holder.textViewAmount.setText("Amount: " + row.getAmount());
        holder.textViewDate.setText("Date: " + row.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on. The listener must index the
                // same list this adapter holds.
                recycleViewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // rows must be non-null; the size here drives both the row count and the last-row check.
        return rows.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewUser, textViewAmount, textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowTransferReport_Name);
            textViewUser = itemView.findViewById(R.id.txt_rowTransferReport_User);
            textViewAmount = itemView.findViewById(R.id.txt_rowTransferReport_Amount);
            textViewDate = itemView.findViewById(R.id.txt_rowTransferReport_Date);
        }
    }
}
