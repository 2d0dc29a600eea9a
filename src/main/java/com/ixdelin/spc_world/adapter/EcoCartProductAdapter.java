/*
 * Lists the cart's products with image, name, price and quantity, and reports totals and edits
 * back through an OnEcoCartItemClickListener. Every bind walks the whole list to recompute the
 * price and point totals and pushes both to the listener. The plus and minus buttons read the
 * current quantity from the row's text, change it on the row's model, and ask the listener to
 * store the updated item. The remove icon asks the listener to delete the item by its SQLite id.
 * The adapter never adds or removes list entries itself; it only reads the list and sets
 * quantities on its models.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {
    private Context context;
    private ArrayList<EcoCartListModel> ecoCartList;
    private OnEcoCartItemClickListener ecoCartItemClickListener;
    /**
     * Scratch value shared by every row's buttons; during a click it holds the quantity parsed
     * from that row's text.
     */
    private int count;
    /**
     * Sum of price times quantity over the cart, worked out again on every bind.
     */
    private int total_price = 0;

    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout, parent, false);
        return new EcoCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcoCartProductViewHolder holder, int position) {
        EcoCartListModel ecoCartListModel = ecoCartList.get(position);

        // The base URL comes from the stored user details under "baseURL" and is joined to the
        // image path with nothing added between them.
        AppSessionManager sessionManager = new AppSessionManager(context);
        HashMap<String, String> user = sessionManager.getUserDetails();
        String baseUrl = user.get("baseURL");
        //load product image using glide
        Glide.with(context.getApplicationContext()).load(baseUrl+ecoCartListModel.getEcoCartProductImage()).placeholder(R.drawable.placeholder).into(holder.ecoCartProductImage);
        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());
        // Price, point and quantity must be whole-number strings. The totals are summed over the
        // whole cart, so binding a row again does not count it twice.
        int total_point = 0;
        total_price = 0;
        // For two items priced "120" with quantity "2" and "50" with quantity "1", with points "5"
        // and "3", the loop gives a price of 290 and 13 points.
        for (EcoCartListModel item : ecoCartList) {
            total_price += Integer.parseInt(item.getEcoCartProductPrice()) * Integer.parseInt(item.getQuantity());
            total_point += Integer.parseInt(item.getPoint()) * Integer.parseInt(item.getQuantity());
        }
        // Both totals are pushed on every bind, so the listener sees the latest whole-cart sums
        // after any row is drawn.
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
        ecoCartItemClickListener.setTotalPoint(String.valueOf(total_point));

        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is taken from the text shown in the row, not from the model, so it
                // must hold a whole number; for example "3" becomes 4 and is stored back on the
                // model as "4".
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count++;
                total_price = 0;
                ecoCartListModel.setQuantity(String.valueOf(count));
                // The listener receives the edited model so it can save the new quantity.
                ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count--;
                // The minus button never takes a quantity below one: from "1" the count becomes 0,
                // and only a toast is shown while the model stays unchanged.
                if(count > 0){
                    total_price = 0;
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                }else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is asked to delete only while at least two items remain; with a
                // single item in the list, only a toast is shown.
                if(ecoCartList.size()>1){
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());
                    total_price = 0;
                }else {
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoCartProductImage, ecoRemoveSingleCart;
        /**
         * The plus and minus controls are TextViews and are found once per inflated row.
         */
        private TextView ecoCartProductName, ecoCartProductPrice, ecoCartProductQty, ecoCartProductQtyAdd, ecoCartProductQtyRemove;

        public EcoCartProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoCartProductImage = (ImageView) itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = (TextView) itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = (TextView) itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = (TextView) itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = (TextView) itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = (TextView) itemView.findViewById(R.id.eco_remove_cart_qty);

            ecoRemoveSingleCart = (ImageView) itemView.findViewById(R.id.eco_remove_single_cart);
        }
    }
}
