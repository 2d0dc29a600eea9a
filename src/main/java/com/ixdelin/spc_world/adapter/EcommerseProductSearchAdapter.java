/*
 * Shows product search results as cells with an image, name and price. onCreateViewHolder inflates
 * the product cell, and its holder caches the three views. onBindViewHolder copies the product's
 * title and price into the text views. It loads the image with Glide from the session's base URL
 * plus the product's image path, then wires a click handler. The list may be null, which shows as
 * an empty list.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.List;

/**
 * Product search results; a tap on a cell reports the product id.
 */
public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.SearchViewHolder> {

    private Context context;
    private List<ECOShoppingProductSearchListModel> productSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> productSearchList,
                                         OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.productSearchList = productSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_ecommerce_product_layout, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        final ECOShoppingProductSearchListModel product = productSearchList.get(position);
        holder.productName.setText(product.getTitle());
        holder.productPrice.setText(product.getPrice());
        // Glide is given the application context, so the request is not bound to an activity's
        // lifecycle. The placeholder shows until the image arrives. Each bind builds a new
        // AppSessionManager just to read the "baseURL" entry. That entry is joined to the relative
        // image path: base "B/" plus "img/p1.jpg" gives "B/img/p1.jpg".
        Glide.with(context.getApplicationContext())
                .load(new AppSessionManager(context).getUserDetails().get("baseURL") + product.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        // A new handler replaces the one left by the holder's previous row, so a tap reports the
        // product bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                onShoppingItemClickListener.ShoppingItemOnClick(product.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created before results arrive.
        return productSearchList == null ? 0 : productSearchList.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName, productPrice;

        public SearchViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_product_image);
            productName = itemView.findViewById(R.id.eco_product_name);
            productPrice = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
