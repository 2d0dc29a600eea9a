/*
 * Lists sales-tree members as cards of alternating colour, each showing user, name, sales figure,
 * rank, status, join and refer values, and hands the tapped row's sub id to a click callback. Each
 * holder finds its views once, in its constructor. Each bind chooses the card colour from the
 * parity of the position, copies the model's fields into the text views and replaces the row's
 * click listener.
 */
package com.ixdelin.spc_world.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnUniTreeItemClick;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {

    private List<SalesTreeModel> sList;
    private Context context;
    /**
     * Receives the clicked member's sub id through getUniTreeItem; it is set only in the
     * constructor.
     */
    private OnUniTreeItemClick onItemClick;

    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {
        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sales_report,parent,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Even positions get the first colour and odd ones the second, so positions 0, 1 and 2
        // come out first, second, first. Both branches set a colour because holders are recycled
        // and would otherwise keep the colour of an earlier row.
        if (position%2 == 0){
            holder.cardViewSalesReport.setCardBackgroundColor(Color.parseColor("#cae4db"));
        } else {
            holder.cardViewSalesReport.setCardBackgroundColor(Color.parseColor("#f5f4f4"));
        }
        // Declared final so the click listener below can capture it; the listener therefore
        // reports the model bound at this moment.
        final SalesTreeModel sModel = sList.get(position);
        holder.textViewUserName.setText(sModel.getUser());
        holder.textViewUserFullName.setText(sModel.getName());
        holder.textViewSales.setText(sModel.getSales());
        holder.textViewRank.setText("Rank: "+sModel.getRank());
        // The model's status value goes into the view labelled Position.
        holder.textViewPositiion.setText("Position: "+sModel.getStatus());
        holder.textViewJoin.setText("Join: "+sModel.getJoin());
        holder.textViewRefer.setText("Refer: "+sModel.getRefer());

        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a tap always reports the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.getUniTreeItem(sModel.getSubId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sList.size();
    }

   public class MyViewHolder extends RecyclerView.ViewHolder{
        private CardView cardViewSalesReport;
        private TextView textViewUserName;
        private TextView textViewUserFullName;
        private TextView textViewSales;
        private TextView textViewRank;
        private TextView textViewPositiion;
        private TextView textViewJoin;
        private TextView textViewRefer;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardViewSalesReport = itemView.findViewById(R.id.crv_rowSalesReport);
            textViewUserName = itemView.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = itemView.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = itemView.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewPositiion = itemView.findViewById(R.id.tv_rowSalesReport_Position);
            textViewJoin = itemView.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = itemView.findViewById(R.id.tv_rowSalesReport_Refer);
        }
    }
}
