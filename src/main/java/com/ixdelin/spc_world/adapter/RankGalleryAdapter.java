/*
 * Lists ranks in a RecyclerView, each row showing a running number, the rank name and its member
 * value. Tapping a row opens RankDetailsActivity with that row's rank under the "rank" extra. Row
 * views are bound by ButterKnife in the nested holder.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.RankDetailsActivity;
import com.ixdelin.spc_world.model.RankGalleryListModel;

import java.util.List;

public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder> {
    private List<RankGalleryListModel> rankGalleryList;
    private Context context;

    public RankGalleryAdapter(List<RankGalleryListModel> rankGalleryList, Context context) {
        this.rankGalleryList = rankGalleryList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RankGalleryListModel model = rankGalleryList.get(position);
        // The serial comes from the position rather than the model, so the first row shows "1".
        // The numbers follow the current list order.
        holder.textViewSLNo.setText(String.valueOf(position + 1));
        holder.textViewGenName.setText(model.getRank());
        holder.textViewPerson.setText(model.getMember());

        // The rank name shown in the row is also the value that RankDetailsActivity receives. The
        // activity is started from the adapter's context, with no extra flags.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RankDetailsActivity.class);
                intent.putExtra("rank",model.getRank());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return rankGalleryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_row_Generaton_SLNo)
        TextView textViewSLNo;
        @BindView(R.id.txt_row_Generaton_GenerationName)
        TextView textViewGenName;
        @BindView(R.id.txt_row_Generaton_Person)
        TextView textViewPerson;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
