/*
 * Lists auto club bonus entries. Each row shows the serial, date and amount strings exactly as the
 * model holds them. MyViewHolder gets its fields through ButterKnife from row_auto_club_list.
 * Binding the last index calls the OnBottomReachedListener so more entries can be loaded, so the
 * listener must be set through setOnBottomReachedListener before that row is bound.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.AutoClubDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {
    private Context context;
    private List<AutoClubDataListModel> dlModel;
    OnBottomReachedListener onBottomReachedListener;

    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener)
    {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.row_auto_club_list, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // This runs on every bind of the last index, not just once, and never for an empty list.
        // The listener is called without a null check.
        if (position == dlModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        AutoClubDataListModel bonusModel = dlModel.get(position);
        // The serial comes from the model, not from the position, and is set as text as it is.
        holder.textViewSL.setText(bonusModel.getSerial());
        holder.textViewDate.setText(bonusModel.getDate());
        holder.textViewAmount.setText(bonusModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
