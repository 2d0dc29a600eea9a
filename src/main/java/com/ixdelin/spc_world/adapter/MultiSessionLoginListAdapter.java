/*
 * Lists stored multi-session logins, each row showing a name, the username after an "@", and a
 * profile image loaded with Glide. Rows use data binding: onCreateViewHolder inflates the binding,
 * the holder keeps it, and onBindViewHolder sets its views. Taps on the row and on its delete
 * button go to one OnItemClickListener, if set, which receives the MultiLogin and its position.
 * newItems replaces the list and addItem grows it, and both redraw every row.
 */
package com.ixdelin.spc_world.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.data.db.entity.MultiLogin;
import com.ixdelin.spc_world.databinding.RowMultiSessionLoginListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiSessionLoginListAdapter extends RecyclerView.Adapter<MultiSessionLoginListAdapter.MyViewHolder> {
    private static final String TAG = "MultiSessionLoginListAd";
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. After newItems it is the
     * caller's own list object, not a copy.
     */
    List<MultiLogin> list = new ArrayList<>();
    private OnItemClickListener mListener;

    public void newItems(List<MultiLogin> newItems) {
        list = newItems;
        notifyDataSetChanged();
    }

    public void addItem(MultiLogin multiLogin) {
        // Appends to whichever list is current, so after newItems the caller's list grows too.
        list.add(multiLogin);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowMultiSessionLoginListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_multi_session_login_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final MultiLogin multiLogin = list.get(position);
        Log.d(TAG, "onBindViewHolder: " +multiLogin);
        holder.binding.textName.setText(multiLogin.getName());
        holder.binding.textUsername.setText("@" + multiLogin.getUsername());
        // profile_default_img is shown while the image loads.
        Glide.with(holder.itemView.getContext())
                .load(multiLogin.getImageUrl())
                .placeholder(R.drawable.profile_default_img)
                .into(holder.binding.image);
        // The position is the one captured when this row was bound; it is not read again at click
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(multiLogin, position);
            }
        });
        holder.binding.btnDelete.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDeleteClick(multiLogin, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        RowMultiSessionLoginListItemBinding binding;

        public MyViewHolder(RowMultiSessionLoginListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One callback covers both row actions: onDeleteClick comes from the delete button, and
     * onItemClick from a tap anywhere else on the row.
     */
    public interface OnItemClickListener {
        void onItemClick(MultiLogin multiLogin, int position);
        void onDeleteClick(MultiLogin multiLogin, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
