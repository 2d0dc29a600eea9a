/*
 * Binds each Product in the supplied list to a row inflated from layout_special_list, showing its
 * name and starting a rotation animation on the row's image view. A tap on a row reports that
 * row's position to the OnAdListClick callback passed to the constructor, so the host decides what
 * the position means. The list is kept by reference, so the host must call a notify method after
 * changing it.
 */
package com.ixdelin.spc_world.activity.SpecialProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SpecialProduct.data.Product;
import com.ixdelin.spc_world.interfaces.OnAdListClick;

import java.util.List;

public class SpecialProductAdapter extends RecyclerView.Adapter<SpecialProductAdapter.AdListViewHolder> {

    private Context context;
    private List<Product> adList;
    private OnAdListClick onAdListClick;

    public SpecialProductAdapter(Context context, List<Product> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_special_list, parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdListViewHolder holder, int position) {
        // Position indexes straight into adList; RecyclerView only asks for positions below
        // getItemCount, which is the list size.
        Product product = adList.get(position);
        holder.adTitle.setText(product.getName());
        // The animation is loaded anew on every bind, so each rebound row restarts it from the
        // beginning.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
        holder.animation_view.startAnimation(animation);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position handed over is the one captured when this row was last bound.
                onAdListClick.getAdPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder {

        TextView adTitle;
        ImageView animation_view;
        public AdListViewHolder(View itemView) {
            super(itemView);
            adTitle = itemView.findViewById(R.id.title);
            animation_view = itemView.findViewById(R.id.lottieAnimationViewSpecial);
        }
    }
}
