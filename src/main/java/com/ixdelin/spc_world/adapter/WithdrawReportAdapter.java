/*
 * Lists a member's withdraw records as labelled fields: serial, date, method, account, amount and
 * status. The host builds it with the rows and a context and may register a bottom-reached
 * listener. Binding the last position calls that listener so the host can fetch more. Rows are not
 * clickable here.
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
import com.ixdelin.spc_world.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.spc_world.R;

import java.util.List;

/**
 * The member's withdraw rows; tells the host when the last row is bound so it can page.
 */
public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewHolder> {

    private List<WithdrawReportDataModel.WithdrawRow> rows;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public WithdrawReportAdapter(List<WithdrawReportDataModel.WithdrawRow> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the generation and income adapters, this one inflates with the stored context, so
        // that context must stay valid while the list is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.row_withdraw_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires whenever the last row binds, including the first bind of a one-row list, so
        // repeated calls for the same page must be ignored.
        if (position == rows.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        WithdrawReportDataModel.WithdrawRow row = rows.get(position);
        // Uses the server's serial when present and falls back to position plus one. A row at
        // position 4 with a null serial shows "SL: 5"; an empty serial string shows "SL: " with
        // nothing after it.
        holder.textViewSL.setText("SL: " + (row.getSerial() != null ? row.getSerial() : String.valueOf(position + 1)));
        holder.textViewDate.setText("Date: " + row.getDate());
        holder.textViewMethod.setText("Method: " + row.getMethod());
        holder.textViewAccount.setText("A/C: " + row.getAccount());
        holder.textViewAmount.setText("Amount: " + row.getAmount());
        // The status text is shown as received; no code here maps it to a label or colour.
        holder.textViewStatus.setText("Status: " + row.getStatus());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return rows.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSL, textViewDate, textViewMethod, textViewAccount, textViewAmount, textViewStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSL = itemView.findViewById(R.id.txt_rowWithdrawReport_SL);
            textViewDate = itemView.findViewById(R.id.txt_rowWithdrawReport_Date);
            textViewMethod = itemView.findViewById(R.id.txt_rowWithdrawReport_Method);
            textViewAccount = itemView.findViewById(R.id.txt_rowWithdrawReport_Account);
            textViewAmount = itemView.findViewById(R.id.txt_rowWithdrawReport_Amount);
            textViewStatus = itemView.findViewById(R.id.txt_rowWithdrawReport_Status);
        }
    }
}
