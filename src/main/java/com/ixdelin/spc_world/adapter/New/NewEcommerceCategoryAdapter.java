/*
 * Binds home category entries into a RecyclerView, each showing the category name and an image
 * that Glide fetches from the session baseURL plus the category's image path. Tapping a row hands
 * the category name to the OnHomeCategoryListener given to the constructor. A zoom-in animation
 * plays on a category image the first time its position is bound while scrolling forward, tracked
 * by lastPosition. Any running animation is cleared when the row leaves the window.
 */
package com.ixdelin.spc_world.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnHomeCategoryListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.List;

public class NewEcommerceCategoryAdapter extends RecyclerView.Adapter<NewEcommerceCategoryAdapter.EcommerceCategoryViewHolder> {

    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private Context context;
    private OnHomeCategoryListener onHomeCategoryListener;
    /**
     * Highest position that has already animated. It starts at -1 so that position 0 animates on
     * its first bind.
     */
    private int lastPosition=-1;

    public NewEcommerceCategoryAdapter(Context context,
                                       List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList,
                                       OnHomeCategoryListener onHomeCategoryListener) {
        this.context=context;
        this.ecommerceCategoryList=ecommerceCategoryList;
        this.onHomeCategoryListener=onHomeCategoryListener;
    }


    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.new_ecommerce_category_layout,parent,false);
        EcommerceCategoryViewHolder holder = new EcommerceCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EcommerceCategoryViewHolder holder, int position) {
        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);
        // A fresh AppSessionManager on each bind supplies the baseURL that prefixes the relative
        // image path.
        AppSessionManager session = new AppSessionManager(context);
        Glide.with(context.getApplicationContext())
                .load(session.getUserDetails().get("baseURL") + categoryModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.categoryImage);
        holder.categoryName.setText(categoryModel.getCategory());
        // Only positions beyond lastPosition animate, so rows bound again while scrolling back up
        // appear without the zoom.
        setAnimation(holder.categoryImage,position);
        // Each bind replaces the listener, and the new one captures this bind's model, so a
        // recycled holder reports the category of its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeCategoryListener.onHomeCategoryListener(
                        categoryModel.getCategory());
            }
        });

    }

    /**
     * Called as a row scrolls off. Stopping the animation here keeps a half-finished zoom from
     * carrying over when the holder is reused.
     */
    @Override
    public void onViewDetachedFromWindow(EcommerceCategoryViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryImage;
        private TextView categoryName;

        public EcommerceCategoryViewHolder(View itemView) {
            super(itemView);
            categoryImage=itemView.findViewById(R.id.eco_product_image);
            categoryName=itemView.findViewById(R.id.eco_product_name_title);

        }
        public void clearAnimation(){
            itemView.clearAnimation();
            // the zoom runs on the image (setAnimation)
            categoryImage.clearAnimation();
        }
    }

    /**
     * Example: binding positions 0, 1 and 2 in order animates each one and leaves lastPosition at
     * 2, so binding 1 again afterwards does nothing.
     */
    private void setAnimation(View view,int position){
        if (position>lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.zoom_in);
            view.startAnimation(animation);
            lastPosition=position;
        }
    }
}
