/*
 * Supplies the rows of a spinner of joinable products, and builds both the closed view and each
 * drop-down entry through the same initView routine. Each row shows a product image that Glide
 * loads from the session's stored baseURL plus the item's image path, along with the product name
 * and an MRP price line. The adapter passes 0 as the resource id to ArrayAdapter, so both kinds of
 * view are built here rather than from a default layout.
 */
package com.ixdelin.spc_world.activity.part3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.part3.data.JoinProductModelList;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

public class JoinPartThreePackageAdapter extends ArrayAdapter<JoinProductModelList> {


    private Context context;
    public JoinPartThreePackageAdapter(Context context, ArrayList<JoinProductModelList> joiningProductModels) {
        super(context, 0, joiningProductModels);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and only a null convertView is inflated.
        // attachToRoot is false because the spinner adds the row itself.
        if (convertView == null) {
            convertView =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_spinner_product, parent, false);


        }


        ImageView imageViewFlag = (ImageView)
                convertView.findViewById(R.id.payment_method_icon);
        TextView textViewName = (TextView)
                convertView.findViewById(R.id.payment_method_name);
        TextView price = (TextView)
                convertView.findViewById(R.id.spinrProductPrice);

        JoinProductModelList currentItem = getItem(position);


        // getItem can return null, and in that case a recycled row keeps whatever it showed
        // before.
        if (currentItem != null) {

            // A new session manager is created for every row bound. The image URL is the stored
            // baseURL string with the item's relative image path appended.
            AppSessionManager session = new AppSessionManager(context);

            Glide.with(getContext())
                    .load(session.getUserDetails().get("baseURL") + currentItem.getImage())
                    .placeholder(R.drawable.ic_product)
                    .into(imageViewFlag);
            textViewName.setText(currentItem.getName());
            // A missing price shows as "MRP : 0" rather than having "null" joined into the label.
            if (currentItem.getPrice()==null) {
                price.setText("MRP : 0");
            } else {
                price.setText("MRP : "+currentItem.getPrice());
            }
        }
        return convertView;
    }
}
