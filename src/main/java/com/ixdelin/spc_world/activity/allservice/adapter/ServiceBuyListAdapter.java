/*
 * Lists BuyList entries in item_service_buy rows showing date, coupon and amount, and forwards row
 * taps to a BuyItemClickListener together with the row's position. The caller supplies the Context
 * and the list, then registers the listener with setClickListener. Each row's click handler calls
 * that listener directly, so it must be set before any tap. Rows are inflated in
 * onCreateViewHolder and filled from the list in onBindViewHolder.
 */
package com.ixdelin.spc_world.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.data.BuyList;
import com.ixdelin.spc_world.activity.allservice.data.listener.BuyItemClickListener;

import java.util.List;

public class ServiceBuyListAdapter extends RecyclerView.Adapter<ServiceBuyListAdapter.WithDrawAcceptViewHolder> {
    BuyItemClickListener buyItemClickListener;
    private Context context;

    private List<BuyList> buylist;


    public ServiceBuyListAdapter(Context context, List<BuyList> buylist) {
        this.context = context;
        this.buylist = buylist;
    }


    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_buy, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
                final BuyList list = buylist.get(position);
                holder.date.setText(list.getDate());
                // Labels are added to the values here, so an amount of 50 shows as "Amount : 50
                // point".
                holder.coupon.setText("Coupon : "+list.getCoupon());
                holder.amount.setText("Amount : "+list.getAmount()+" point");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped view and the position captured when this row was
                        // bound. The listener must already be set.
                        buyItemClickListener.onItemClick(v, position);
                    }
                });

    }

    @Override
    public int getItemCount() {
        return buylist.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        private TextView date, sl, amount, coupon;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            coupon = (TextView) itemView.findViewById(R.id.coupon);
            amount = (TextView) itemView.findViewById(R.id.amount);
        }
    }

    /**
     * Stores the listener that every row's click handler calls; it replaces any listener set
     * earlier.
     */
    public void setClickListener(BuyItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }

}
