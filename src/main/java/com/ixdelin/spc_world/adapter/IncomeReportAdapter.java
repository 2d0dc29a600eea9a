/*
 * Lists the entries of one income kind with a serial, date, details and amount. The host builds it
 * with the list and a context and may register a bottom-reached listener. Binding the last
 * position hands that position to the listener, so the host can load another page. All fields are
 * shown exactly as the model returns them.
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
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.IncomeDetailsListModel;

import java.util.List;

/**
 * Rows of one income kind; tells the host when the last row is bound so it can page.
 */
public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.MyViewHolder> {
    private List<IncomeDetailsListModel> incomeList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public IncomeReportAdapter(List<IncomeDetailsListModel> incomeList, Context context) {
        this.incomeList = incomeList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the row follows the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_income_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A one-row list triggers the callback on its first bind. Scrolling back to the last row
        // triggers it again.
        if (position == incomeList.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        IncomeDetailsListModel model = incomeList.get(position);
        // The serial is derived from the position; for example, position 9 shows "10".
        holder.sl.setText(String.valueOf(position + 1));
        holder.date.setText(model.getDate());
        holder.details.setText(model.getDetails());
        // The amount is set as the model gives it, with no formatting or prefix.
        holder.amount.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return incomeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sl, date, details, amount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sl = itemView.findViewById(R.id.incomeDetailsSL);
            date = itemView.findViewById(R.id.incomeDetailsDate);
            details = itemView.findViewById(R.id.incomeDetailsText);
            amount = itemView.findViewById(R.id.incomeDetailsAmount);
        }
    }
}
