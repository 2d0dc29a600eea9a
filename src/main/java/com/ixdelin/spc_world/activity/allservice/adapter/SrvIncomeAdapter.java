/*
 * Lists Income entries in row_account rows and colours each row according to its bold flag. Titles
 * are shown with underscores turned into spaces. A row whose flag is "1" gets dark background with
 * white text. Any other row is white with black text and opens SrvIncomeActivity with its title
 * when tapped. Unlike the other adapters here, this one starts the activity itself through the
 * stored Context rather than through a listener.
 */
package com.ixdelin.spc_world.activity.allservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.data.Income;
import com.ixdelin.spc_world.activity.allservice.data.listener.ServiceItemClickListener;
import com.ixdelin.spc_world.activity.allservice.servicelist.SrvIncomeActivity;

import java.util.List;

public class SrvIncomeAdapter extends RecyclerView.Adapter<SrvIncomeAdapter.WithDrawAcceptViewHolder> {
    ServiceItemClickListener serviceItemClickListener;
    private Context context;

    private List<Income> incomeList;

    public SrvIncomeAdapter(Context context, List<Income> incomeList) {
        this.context = context;
        this.incomeList = incomeList;
    }


    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_account, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
        final Income Incomes = incomeList.get(position);
        // Underscores become spaces, so a title "a_b" displays as "a b".
        holder.incomeTitle.setText(Incomes.getTitle().replace("_", " "));
        holder.incomeAmount.setText(Incomes.getMoney());
        // A flag of "1" marks a highlighted row. Both branches set the background and both text
        // colours, because a recycled holder would otherwise keep the colours of the row it showed
        // before.
        if (Incomes.getBold().equals("1")){
            holder.lytroot.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.incomeTitle.setTextColor(context.getResources().getColor(R.color.white));
            holder.incomeAmount.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.lytroot.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.incomeTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.incomeAmount.setTextColor(context.getResources().getColor(R.color.black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlighted rows do nothing when tapped, and only the others open the detail
                // screen.
                if (!Incomes.getBold().equals("1")) {
                    Intent intent = new Intent(context, SrvIncomeActivity.class);
                    // Passes the same spaced title that is shown in the row, under the extra key
                    // "title".
                    intent.putExtra("title", Incomes.getTitle().replace("_", " "));
                    // Starts the activity from the adapter's Context, which is the one the caller
                    // passed to the constructor.
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return incomeList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        private TextView incomeTitle, incomeAmount;
        private RelativeLayout lytroot;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            incomeTitle = (TextView) itemView.findViewById(R.id.incomeTitle);
            incomeAmount = (TextView) itemView.findViewById(R.id.incomeAmount);
            lytroot = (RelativeLayout) itemView.findViewById(R.id.lytroot);
        }
    }

}
