/*
 * Shows the products of one home-screen category with name, price and an image loaded from the
 * session's base URL plus the product's image path. The list and the OnShoppingItemClickListener
 * come in through the constructor. Every bind reads the session, starts a Glide load with a
 * placeholder, and sets one click action on the image, the name and the price. Each of those three
 * taps reports the product's id to the listener.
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
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcoHomeCategoryProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener shoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = shoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // The base URL is stored in the user details under "baseURL" and is joined to the image
        // path as is, with no separator added, so one of the two must supply the slash.
        AppSessionManager sessionManager = new AppSessionManager(context);
        HashMap<String, String> user = sessionManager.getUserDetails();
        String baseUrl = user.get("baseURL");
        //load product image using glide
        Glide.with(context.getApplicationContext()).load(baseUrl+ecoProductModel.getImage()).placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        // Setting the listeners again on every bind means a recycled row reports the id of the
        // product now at its position, not the one it showed before.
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

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so items added to the list appear once the host notifies the
        // adapter.
        return ecommerceProductList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        ImageView ecoProductImage;
        TextView ecoProductName, ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = (ImageView) itemView.findViewById(R.id.eco_product_image);
            ecoProductName = (TextView) itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = (TextView) itemView.findViewById(R.id.eco_product_price);
        }
    }
}
