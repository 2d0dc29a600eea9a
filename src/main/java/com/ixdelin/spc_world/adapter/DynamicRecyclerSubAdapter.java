/*
 * Fills the horizontal product strip inside one category row with each product's name, price and
 * image. On each bind the image address is built by reading the base URL from the session's user
 * details and appending the product's image path. Glide loads that address and shows a placeholder
 * until the image arrives. A tap on a row casts the adapter's Context to
 * OnShoppingItemClickListener and passes it the product id, so the context given to the
 * constructor must implement that interface or the cast throws ClassCastException.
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
import com.ixdelin.spc_world.Networks.Model.HomeCategoryProductListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class DynamicRecyclerSubAdapter extends RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder>{

    private Context context;
    /**
     * Kept by reference and read for both the item count and each bind; an empty list shows no
     * items.
     */
    private List<HomeCategoryProductListModel> dynamicSubRvList;

    public DynamicRecyclerSubAdapter(Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context = context;
        this.dynamicSubRvList = dynamicSubRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler,parent,false);

        return new DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        HomeCategoryProductListModel dynamicSubRvModel = dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());

        // The session is read again on every bind; if it has no "baseURL" entry, get returns null
        // and the string joined below begins with the text "null".
        AppSessionManager sessionManager = new AppSessionManager(context);
        HashMap<String, String> user = sessionManager.getUserDetails();
        String baseUrl = user.get("baseURL");

        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());
        //load product image using glide
        Glide.with(context.getApplicationContext()).load(baseUrl+dynamicSubRvModel.getImage()).placeholder(R.drawable.placeholder).into(holder.productImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting home screen opens its own details screen for the product id.
                ((OnShoppingItemClickListener) context).ShoppingItemOnClick(dynamicSubRvModel.getID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView subTitle, eco_product_price;

        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_product_image);
            subTitle = itemView.findViewById(R.id.eco_product_name);
            eco_product_price = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
