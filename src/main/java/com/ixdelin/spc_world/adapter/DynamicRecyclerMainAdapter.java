/*
 * Shows a vertical list of categories, each row holding its category title and a horizontal nested
 * list of that category's products. onCreateViewHolder inflates the row layout, and the holder
 * finds the title view and the inner RecyclerView once per inflated row. onBindViewHolder fills
 * them from the HomeCategoryListModel at that position and hands the model's product list to a new
 * DynamicRecyclerSubAdapter. The row count is the size of the list passed to the constructor,
 * which the adapter keeps by reference.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.Networks.Model.HomeCategoryListModel;
import com.ixdelin.spc_world.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder> {

    private Context context;
    private List<HomeCategoryListModel> dynamicMainRvList = new ArrayList<>();
    /**
     * Holds only the sub adapter made by the latest bind; each row keeps its own adapter through
     * its inner RecyclerView.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;

    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> dynamicMainRvList) {
        this.context = context;
        this.dynamicMainRvList = dynamicMainRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_main_recycler,parent,false);
        return new DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerMainViewHolder holder, int position) {
        HomeCategoryListModel model = dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(model.getCategory());
        dynamicRecyclerSubAdapter = new DynamicRecyclerSubAdapter(context,model.getProduct());
        // Each bind gives the inner list a horizontal, non-reversed layout and a new adapter, so a
        // recycled row shows only the products of the category now bound to it.
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);
    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends RecyclerView.ViewHolder {

        private TextView recyclerTitle;
        private RecyclerView dynamicSubRecycler;

        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerTitle = itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler = itemView.findViewById(R.id.dynamicSubRecycler);
        }
    }

}
