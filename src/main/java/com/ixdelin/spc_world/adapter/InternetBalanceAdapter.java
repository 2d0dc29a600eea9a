/*
 * Shows a list of internet package entries in a RecyclerView, each row giving the title and the
 * amount followed by a fixed character. onCreateViewHolder inflates a row, the holder finds its
 * two text views, and onBindViewHolder fills them from the item at that position. A tap reports
 * the current adapter position to the listener set through setOnItemClickListener, if there is
 * one, and then opens PakageBuyActivity with the item's amount under the "amount" extra. The list
 * is held by reference, so changes to it show only after the caller notifies the adapter.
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

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.PakageBuyActivity;
import com.ixdelin.spc_world.model.InternetPakageListModel;

import java.util.List;

public class InternetBalanceAdapter extends RecyclerView.Adapter<InternetBalanceAdapter.BalanceViewHolder>{
    /**
     * Held as passed in, not copied; getItemCount and onBindViewHolder read it directly each time.
     */
    private List<InternetPakageListModel> internetBalanceDetails;
    private Context context;
    /**
     * Optional: it stays null until setOnItemClickListener is called, and each use checks for null
     * first.
     */
    private OnItemClickListner listner;

    public void setOnItemClickListener(OnItemClickListner listener){
        listner=listener;
    }

    public interface OnItemClickListner{
        void onItemClick(int position);
    }

    public InternetBalanceAdapter(Context context, List<InternetPakageListModel> internetBalanceDetails) {
        this.context = context;
        this.internetBalanceDetails = internetBalanceDetails;
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_internet_balance_show,parent,false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        InternetPakageListModel internetPakageListModel = internetBalanceDetails.get(position);
        holder.dataAmount.setText(internetPakageListModel.getTitle());
        // The amount is joined as text, so an amount of 50 shows as "50" followed by the appended
        // character.
        holder.balance.setText(internetPakageListModel.getAmount() + "\u09f3");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler replaces the holder's, so it tells the registered listener too.
                if (listner != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listner.onItemClick(holder.getAdapterPosition());
                }
                // The purchase screen opens on every tap, whether or not a listener is set, and
                // receives the amount of the item bound to this row.
                Intent i = new Intent(context, PakageBuyActivity.class);
                i.putExtra("amount",internetPakageListModel.getAmount());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return internetBalanceDetails.size();
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder{


        TextView dataAmount, balance;
        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);

            dataAmount = itemView.findViewById(R.id.details_data_adapter);
            balance = itemView.findViewById(R.id.balance_adapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner!=null){
                        int position= getAdapterPosition();
                        // NO_POSITION skips taps on a row that is being removed or has not been
                        // laid out yet.
                        if (position!= RecyclerView.NO_POSITION){
                            listner.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

}
