/*
 * Shows RewordModelList entries in item_reword rows, each with date, user and title text plus an
 * image loaded with Glide. The image address is built on every bind by reading "baseURL" from the
 * user details held by AppSessionManager and appending the entry's image path. A listener can be
 * stored through setClickListener. getItemCount reads the list given to the constructor, so its
 * size bounds every position RecyclerView asks to bind.
 */
package com.ixdelin.spc_world.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.data.RewordModelList;
import com.ixdelin.spc_world.activity.allservice.data.listener.BuyItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class RewordAdapter extends RecyclerView.Adapter<RewordAdapter.WithDrawAcceptViewHolder> {
    BuyItemClickListener buyItemClickListener;
    private Context context;

    private List<RewordModelList> reword;


    public RewordAdapter(Context context, List<RewordModelList> reword) {
        this.context = context;
        this.reword = reword;
    }


    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reword, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
                final RewordModelList list = reword.get(position);
                // Concatenating with an empty string turns each value into text, so setText always
                // receives a String.
                holder.date.setText(""+list.getDate());
                holder.coupon.setText(""+list.getUser());

        // A new session manager is created on each bind, and the user details are read again each
        // time.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> data = appSessionManager.getUserDetails();
        // The base and the image path are joined with no separator added, so a base B and a path p
        // load B immediately followed by p.
        String base = data.get("baseURL")+list.getImage();

        // Glide shows the app logo while the image loads and again if the load fails. Loading into
        // the holder's ImageView replaces any earlier request for that recycled view, so an old
        // image does not land in a reused row.
        Glide.with(context)
                .load(base)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .error(R.drawable.bridge_app_main_logo)
                )
                .into(holder.imvLogo);
                // The view with id amount shows the entry's title.
                holder.amount.setText(""+list.getTitle());
    }

    @Override
    public int getItemCount() {
        return reword.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        private TextView date, sl, amount, coupon;
        private ImageView imvLogo;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            coupon = (TextView) itemView.findViewById(R.id.coupon);
            amount = (TextView) itemView.findViewById(R.id.amount);
            imvLogo = (ImageView) itemView.findViewById(R.id.imvLogo);
        }
    }

    public void setClickListener(BuyItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }

}
