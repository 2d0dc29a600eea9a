/*
 * Binds a list of dashboard items into a RecyclerView, one inflated row per item. The host passes
 * the context, the list and an optional click listener to the constructor. onCreateViewHolder
 * inflates a row, and its view holder looks up the image and title views once. onBindViewHolder
 * then fills those views from the item at the given position and attaches a new click handler. The
 * adapter keeps the host's list reference, so the host must call a notify method after changing
 * that list.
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

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnDashboardClickListener;
import com.ixdelin.spc_world.model.DashboardItemModel;

import java.util.List;

/**
 * Dashboard tiles: an icon and a title each. A tap hands the tile's id to the listener.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    /**
     * The context is used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList,
                            OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_dashboard_item, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        final DashboardItemModel dashboardItem = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(dashboardItem.getDashImage());
        // The title doubles as the image's content description, so screen readers announce the
        // tile by name.
        holder.dashItemImage.setContentDescription(dashboardItem.getTitle());
        holder.dashItemTitle.setText(dashboardItem.getTitle());
        // The handler is replaced on every bind because holders are recycled. It captures the
        // final item, so a click reports the tile bound last to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tiles are inert instead of throwing on tap.
                if (onDashboardClickListener != null) {
                    onDashboardClickListener.onDashBoardItem(dashboardItem.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null one throws here.
        return dashboardItemList.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage;
        private TextView dashItemTitle;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.dashItemImage);
            dashItemTitle = itemView.findViewById(R.id.dashItemTitle);
        }
    }
}
