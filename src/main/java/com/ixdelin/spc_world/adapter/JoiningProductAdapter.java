/*
 * Feeds a spinner with joining products, using the same row layout for the closed spinner and for
 * its drop-down list. getView and getDropDownView both hand off to initView, which reuses a
 * recycled row when one is given and otherwise inflates a new one. It then fills an icon, a name
 * and a price from the item at that position. The icon URL is the "baseURL" value from the stored
 * session user details joined directly to the product's image path.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.JoiningProductModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class JoiningProductAdapter extends ArrayAdapter<JoiningProductModel> {

    private Context context;

    public JoiningProductAdapter(Context context, ArrayList<JoiningProductModel> list) {
        // Resource id 0 is passed because initView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, list);
        this.context = context;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled view, because a recycled one already holds the
        // three child views looked up below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_spinner_product, parent, false
            );
        }

        ImageView iconView = convertView.findViewById(R.id.payment_method_icon);
        TextView productName = convertView.findViewById(R.id.payment_method_name);
        TextView productPrice = convertView.findViewById(R.id.spinrProductPrice);

        JoiningProductModel joiningProductModel = getItem(position);


        // When the item is null the row is returned unfilled, so a recycled row keeps whatever it
        // showed before.
        if (joiningProductModel != null) {

            AppSessionManager appSessionManager = new AppSessionManager(context);
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseImageUrl = user.get("baseURL");

            // The base and the image path are joined with no separator between them, and
            // ic_product is shown while the image loads.
            Glide.with(getContext()).load(baseImageUrl + joiningProductModel.getImage()).placeholder(R.drawable.ic_product).into(iconView);
            productName.setText(joiningProductModel.getProductName());
            productPrice.setText(joiningProductModel.getPrice());
        }

        return convertView;
    }

}
