/*
 * Shows a list of OfferList entries in a RecyclerView, one item_offer row per entry, and passes
 * row taps on to a BuyItemClickListener. The caller builds the adapter with a Context and the
 * list. It must then register the listener through setClickListener before any row is tapped,
 * because each row's click handler calls that listener directly. onCreateViewHolder inflates a row
 * and the view holder finds its text views once. onBindViewHolder then fills those views from the
 * entry at the bound position, and getItemCount reports the size of the list the caller passed in.
 */
package com.ixdelin.spc_world.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.data.OfferList;
import com.ixdelin.spc_world.activity.allservice.data.listener.BuyItemClickListener;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.WithDrawAcceptViewHolder> {
    BuyItemClickListener buyItemClickListener;
    private Context context;

    /**
     * Kept by reference, so changes the caller makes to this list appear only after the
     * RecyclerView is notified of them.
     */
    private List<OfferList> offer;


    public OfferAdapter(Context context, List<OfferList> offer) {
        this.context = context;
        this.offer = offer;
    }


    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
                // The view with id date receives the entry's title, and the coupon view receives
                // the entry's date after the prefix "Date : ".
                final OfferList list = offer.get(position);
                holder.date.setText(list.getTitle());
                holder.coupon.setText("Date : "+list.getDate());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position the row was bound at. The listener field stays null
                        // until setClickListener has been called.
                        buyItemClickListener.onItemClick(v, position);
                    }
                });

    }

    @Override
    public int getItemCount() {
        return offer.size();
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
     * Call this before rows can be tapped; a later call replaces the listener for every row,
     * because each handler reads the field at click time.
     */
    public void setClickListener(BuyItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }

}
