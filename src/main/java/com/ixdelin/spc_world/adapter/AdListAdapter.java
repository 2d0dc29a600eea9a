/*
 * Lists ads. Each row shows a 1-based serial, the ad's title, its bonus prefixed with "Bonus: "
 * and a Lottie animation. Row taps go to the OnAdListClick given at construction, which receives
 * the position the row was bound at.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnAdListClick;
import com.ixdelin.spc_world.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private Context context;
    private List<AdListModel> adList;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_ad_list, parent, false);
        return new AdListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdListAdapter.AdListViewHolder holder, int position) {
        // Logs the current list size under the "sizde" tag on every bind.
        Log.d("sizde", adList.size()+"");
        AdListModel adListModel = adList.get(position);

        holder.adSL.setText(String.valueOf(position+1));
        holder.adTitle.setText(adListModel.getTitle());
        holder.adBonus.setText("Bonus: "+adListModel.getBonus());
        // card_one.json is loaded as an animation asset by name on every bind, so every row plays
        // the same animation.
        holder.animation_view.setAnimation("card_one.json");

        // The listener captures the position from this bind, so a tap reports that index until the
        // row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdListClick.getAdPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder
    {
        private TextView adSL, adTitle, adBonus;
        private LottieAnimationView animation_view;

        public AdListViewHolder(View itemView) {
            super(itemView);

            // Looks up the three text views and the animation view once for each row view.
            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);
            animation_view = itemView.findViewById(R.id.animation_view);
        }
    }
}
