/*
 * Fills a RecyclerView with shop products, each row showing a title, a price and an image that
 * Glide loads from the session baseURL plus the product's image path. The image, title, price and
 * add-to-cart area each get their own click listener, and every one of them calls
 * ShoppingItemOnClick with the product id, so the host screen decides what any tap means. No state
 * is kept beyond the list, context and listener handed to the constructor. The list is read
 * directly, so changes to it appear only after the owner notifies the adapter.
 */
package com.ixdelin.spc_world.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.List;

public class NewEcommerseProductAdapter extends RecyclerView.Adapter<NewEcommerseProductAdapter.EcommerceProductViewHolder> {

    private List<ECOShoppingProductListModel> ecommerceProductList;
    private Context context;
    /**
     * Receives the product id from every tap in a row. It is called without a null check, so one
     * must be supplied.
     */
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public NewEcommerseProductAdapter(Context context,
                                      List<ECOShoppingProductListModel> ecommerceProductList,
                                      OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context=context;
        this.ecommerceProductList=ecommerceProductList;
        this.onShoppingItemClickListener=onShoppingItemClickListener;
    }

    @Override
    public EcommerceProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_ecommerce_product_layout,
                parent,false);
        EcommerceProductViewHolder holder = new EcommerceProductViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EcommerceProductViewHolder holder, final int position) {
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        // The price goes to setText exactly as the model returns it, with no prefix or formatting.
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        AppSessionManager session = new AppSessionManager(context);
        // The application context ties the Glide request to the app lifecycle rather than to an
        // activity. The placeholder shows until the load finishes.
        Glide.with(context.getApplicationContext())
                .load(session.getUserDetails().get("baseURL") + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);
        // The four listeners set below behave identically: each captures the model bound at this
        // position and reports only its id.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener
                        .ShoppingItemOnClick(
                                ecoProductModel.getId());

            }
        });
        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener
                        .ShoppingItemOnClick(
                                ecoProductModel.getId());

            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener
                        .ShoppingItemOnClick(
                                ecoProductModel.getId());

            }
        });
        // The add-to-cart layout also only reports the product id, leaving any cart change to the
        // listener.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener
                        .ShoppingItemOnClick(
                                ecoProductModel.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Views are looked up once per inflated row and then reused on every bind. The fields are
     * package-visible.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        ImageView ecoProductImage;
        TextView ecoProductName, ecoProductPrice;
        LinearLayout ecoAddToCart;

        public EcommerceProductViewHolder(View itemView) {
            super(itemView);
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
        }
    }

}
