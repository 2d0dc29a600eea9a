/*
 * Shows a list of product entries: each row has a title and an image loaded by Glide from the
 * model's image value, and tapping a row shows the model's url in a short toast. The caller
 * supplies the list and a Context. onCreateViewHolder inflates row_aboutus_product, MyViewHolder
 * finds the two views once per row view, and onBindViewHolder fills them from the list entry at
 * the given position. getItemCount reads the same list, so the list must not change size unless
 * the adapter is notified.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.spc_world.Networks.Model.AboutUsProductListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {
    private Context context;
    private List<AboutUsProductListModel> auList;

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.row_aboutus_product, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AboutUsProductListModel aboutUsModel = auList.get(position);
        holder.textViewProductName.setText(aboutUsModel.getTitle());
        // The bridge_app_main_logo drawable shows while the image loads and stays if the load
        // fails; fitCenter scales the image to fit inside the view and keeps its aspect ratio.
        Glide.with(context)
                .load(aboutUsModel.getImage())
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .error(R.drawable.bridge_app_main_logo))
                .into(holder.imageViewProductImg);

        // Each bind sets a new listener on the row and replaces the one from the holder's previous
        // row, so a tap always reports the url of the entry that is bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return auList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewProductName;
        private ImageView imageViewProductImg;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The row's views are looked up once here and kept, so binding does no view lookups.
            this.imageViewProductImg = (ImageView) itemView.findViewById(R.id.img_rowAboutUSProducts);
            this.textViewProductName = (TextView) itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
