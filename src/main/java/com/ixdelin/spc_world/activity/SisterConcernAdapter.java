/*
 * A RecyclerView adapter that shows each DashboardItemModel as one layout_sister row with an image
 * and a title. The list passed to the constructor is kept by reference and used for both binding
 * and getItemCount. Any change to that list therefore needs the matching notify call before the
 * view updates.
 */
package com.ixdelin.spc_world.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.DashboardItemModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class SisterConcernAdapter extends RecyclerView.Adapter<SisterConcernAdapter.DashboardViewHolder> {

  AppSessionManager appSessionManager;

    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    /**
     * A separate copy taken at construction, so later changes to the caller's list do not reach
     * it.
     */
    private ArrayList<DashboardItemModel> dashListFull;


    public SisterConcernAdapter(Context context, List<DashboardItemModel> dashboardItemList) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        dashListFull = new ArrayList<>(dashboardItemList);

    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appSessionManager = new AppSessionManager(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sister, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {
        // The position indexes straight into the caller's list, so it must match the current list
        // size.
        DashboardItemModel dashboardItem = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(dashboardItem.getDashImage());
        holder.title.setText(dashboardItem.getTitle());


    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }


    /**
     * Finds the image and title views once for each inflated row, so binding only sets their
     * contents.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage;
        private TextView title;
        public DashboardViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.imageVIew);
            title = itemView.findViewById(R.id.title);

        }
    }
}
