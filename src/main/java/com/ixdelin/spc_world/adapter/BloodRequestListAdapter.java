/*
 * Binds blood requests to rows showing group, name, mobile number and request date. The adapter
 * reads the caller's list directly on each count and bind, with no state of its own beyond that
 * list. Its rows have no click handling.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

/**
 * Rows of the open blood requests: group, name, mobile and date. The list is the caller's, refilled
 * in place.
 */
public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> bloodList;
    private Context context;

    /**
     * The list comes first and the context second, which is the reverse order of the other
     * adapters.
     */
    public BloodRequestListAdapter(List<BloodRequstDataListModel> bloodList, Context context) {
        this.bloodList = bloodList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_blood_request_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is used as an index into the caller's list, so the list and the adapter's
        // notifications must stay in step.
        BloodRequstDataListModel item = bloodList.get(position);
        holder.bloodGroup.setText(item.getBloodGroup());
        holder.name.setText(item.getName());
        holder.mobile.setText(item.getMobile());
        holder.date.setText(item.getRequestDate());
    }

    @Override
    public int getItemCount() {
        return bloodList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bloodGroup, name, mobile, date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These four ids must exist in row_blood_request_list_item, or the setText calls in
            // onBindViewHolder fail.
            bloodGroup = itemView.findViewById(R.id.bloodReqGroup);
            name = itemView.findViewById(R.id.bloodReqName);
            mobile = itemView.findViewById(R.id.bloodReqMobile);
            date = itemView.findViewById(R.id.bloodReqDate);
        }
    }
}
