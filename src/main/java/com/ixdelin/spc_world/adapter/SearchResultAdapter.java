/*
 * Shows members found by a search, each with a photo, name and a combined user-and-ID line. It
 * reuses the spinner product row layout, whose icon, name and price views hold the photo, name and
 * user line. The photo is loaded with Glide from the session's base URL plus the member's image
 * path. Taps report the bound position to the host's listener.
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
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.List;

/**
 * Rows of found members: photo, name, user name and ID. Taps are reported by position.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private List<SearchDataModel> list;
    private Context context;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public SearchResultAdapter(Context context, List<SearchDataModel> list, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.list = list;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is layout_spinner_product, so the holder below must use that layout's
        // view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SearchDataModel member = list.get(position);
        holder.name.setText(member.getName());
        // For example, user "u1" with id "12" shows "User: u1   ID: 12", with three spaces before
        // "ID".
        holder.user.setText("User: " + member.getUser() + "   ID: " + member.getId());
        // Glide takes the passed context, so requests follow that context's lifecycle. Each bind
        // builds a new AppSessionManager to read "baseURL" and prefixes it to the member's
        // relative image path. The male user icon shows until the photo loads.
        Glide.with(context)
                .load(new AppSessionManager(context).getUserDetails().get("baseURL") + member.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the listener resolves it against its
                // own list.
                recycleViewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView user;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids belong to the reused spinner layout: the icon view holds the photo, the
            // name view the name, and the price view the user line.
            image = itemView.findViewById(R.id.payment_method_icon);
            name = itemView.findViewById(R.id.payment_method_name);
            user = itemView.findViewById(R.id.spinrProductPrice);
        }
    }
}
