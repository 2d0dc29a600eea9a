/*
 * Lists purchases in a RecyclerView and opens PurchaseDetailsActivity for the row the user taps,
 * passing that row's voucher. When the last row is bound, the adapter tells an
 * OnBottomReachedListener, which lets the caller load and add more rows. Row views are bound by
 * ButterKnife in the nested holder.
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

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.PurchaseDetailsActivity;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {
    private List<PurchaseListDataListModel> dataListModel;
    private Context context;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    /**
     * Not set by the constructor. setOnBottomReachedListener must be called before the last row is
     * bound, because onBindViewHolder calls this listener without checking for null.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate view
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires each time the last position is bound, including when it is bound again after
        // scrolling back. With 10 items, binding position 9 calls onBottomReached(9). An empty
        // list never matches, because size() minus 1 is -1.
        if (position==dataListModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        // Captured by the click lambda, so the lambda uses the model bound to this row now, not
        // the one from an earlier bind.
        final PurchaseListDataListModel model = dataListModel.get(position);
        holder.textViewSerial.setText(model.getSerial());
        holder.textViewDate.setText(model.getDate());
        holder.textViewPoint.setText(model.getUnit());
        holder.textViewAmount.setText(model.getAmount());

        // Starts the activity from the adapter's context. This works when that context is an
        // Activity; other contexts may need extra intent flags, which are not set here.
        holder.itemView.setOnClickListener(view -> {
            Intent intent=new Intent(context, PurchaseDetailsActivity.class);
            intent.putExtra("voucher",model.getVoucher());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_purchaseList_SL)
        TextView textViewSerial;
        @BindView(R.id.tv_row_purchaseList_Date)
        TextView textViewDate;
        @BindView(R.id.tv_row_purchaseList_Point)
        TextView textViewPoint;
        @BindView(R.id.tv_row_purchaseList_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
