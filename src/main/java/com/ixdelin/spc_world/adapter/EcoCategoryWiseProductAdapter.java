/*
 * Shows a category's products as rows of image, name and price, and calls a bottom-reached
 * listener when the last row is bound. The click listener and the add-to-cart listener come in
 * through the constructor. The bottom-reached listener is set afterwards through its setter. Taps
 * on the image, name or price report the product's id. A tap on the add-to-cart area passes only
 * the row's position to the add-to-cart listener.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.CallBack.OnAddToCartListener;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private OnAddToCartListener onAddToCartListener; //Add to cart listener
    private OnBottomReachedListener onBottomReachedListener;


    public EcoCategoryWiseProductAdapter(Context context, List<ECOShoppingCategoryDetailListModel> categoryDetailList, OnShoppingItemClickListener onShoppingItemClickListener, OnAddToCartListener onAddToCartListener) {
        this.context = context;
        this.categoryDetailList = categoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
    }

    /**
     * Must be called before the list's last item is bound, because onBindViewHolder calls this
     * listener without checking it for null.
     */
    public void setOnBottomReachedListener(
            OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_list_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {

        // Binding the final index, for example position 19 in a list of 20, fires the callback.
        // The size is read on each bind, so if the list grows the trigger moves to its new last
        // index. An empty list binds nothing and never fires it.
        if(position == categoryDetailList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // A new session manager is made on each bind to read the base URL, which is prefixed to
        // the product's image path.
        AppSessionManager sessionManager = new AppSessionManager(context);
        HashMap<String, String> user = sessionManager.getUserDetails();
        String baseUrl = user.get("baseURL");
        //load product image using glide
        Glide.with(context.getApplicationContext()).load(baseUrl+ecoProductModel.getImage()).placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        // Listeners are set again on every bind so a recycled row reports the product now at its
        // position; the image, name and price share one action.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener must resolve it against the same
                // list this adapter shows.
                onAddToCartListener.getProductToAddCart(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoProductImage, ecoAddToCart;
        private TextView ecoProductName, ecoProductPrice;
        /**
         * The add-to-cart tap is taken on this surrounding layout, not on the ecoAddToCart image.
         */
        private ConstraintLayout addToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = (ImageView) itemView.findViewById(R.id.eco_product_image);
            ecoProductName = (TextView) itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = (TextView) itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = (ImageView) itemView.findViewById(R.id.eco_add_cart);
            addToCart = itemView.findViewById(R.id.constraintLayout2);
        }
    }
}
