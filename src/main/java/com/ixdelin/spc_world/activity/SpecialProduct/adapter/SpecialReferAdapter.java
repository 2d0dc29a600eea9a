/*
 * Fills a RecyclerView with SpReferList records, one row per record inflated from
 * item_special_refer. Each row shows the serial, name and join values as they are, and the user,
 * comp and cv values each behind a fixed text label. Rows have no click handling, so the adapter
 * only displays the list it was given. It keeps that list by reference, so changes show only after
 * the owner calls a notify method. The view holder's field names do not describe what the fields
 * show; the real mapping is set in onBindViewHolder.
 */
package com.ixdelin.spc_world.activity.SpecialProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SpecialProduct.data.SpReferList;

import java.util.List;

public class SpecialReferAdapter extends RecyclerView.Adapter<SpecialReferAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<SpReferList> withdrawAcceptList;

    public SpecialReferAdapter(Context context, List<SpReferList> withdrawAcceptList) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
    }


    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_refer, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, int position) {

        // The record is read by position, and RecyclerView only requests positions below the list
        // size returned by getItemCount.
        SpReferList getWithdrawAcceptDataModel = withdrawAcceptList.get(position);
        holder.withdrawAcceptSL.setText(getWithdrawAcceptDataModel.getSerial());
        holder.withdrawAcceptName.setText(getWithdrawAcceptDataModel.getName());
        holder.withdrawAcceptDate.setText(getWithdrawAcceptDataModel.getJoin());
        // The user, comp and cv values are joined to their labels by string concatenation, so a
        // getter that returns null shows the word null after its label.
        holder.withdrawAcceptMethod.setText("User : "+getWithdrawAcceptDataModel.getUser());
        holder.withdrawAcceptAmount.setText("Comp : "+getWithdrawAcceptDataModel.getComp());
        holder.withdrawAcceptAcc.setText("CV : "+getWithdrawAcceptDataModel.getCv());

    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }


    /**
     * Looks up the six TextViews once per inflated row, so binding only has to set their text.
     */
    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView withdrawAcceptName;
        private TextView withdrawAcceptDate;
        private TextView withdrawAcceptMethod;
        private TextView withdrawAcceptAmount;
        private TextView withdrawAcceptSL;
        private TextView withdrawAcceptAcc;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            withdrawAcceptName = (TextView) itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = (TextView) itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = (TextView) itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = (TextView) itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = (TextView) itemView.findViewById(R.id.withdrawAcceptSL);
            withdrawAcceptAcc = (TextView) itemView.findViewById(R.id.withdrawAcceptAcc);
        }
    }
}
