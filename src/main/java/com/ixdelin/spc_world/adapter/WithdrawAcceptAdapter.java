/*
 * Lists withdraw requests as expandable rows. The title part shows a serial, name and time; the
 * hidden part shows method, amount, account and Accept and Cancel buttons. Whether a row is open
 * is stored on its WithdrawAcceptListModel, so tapping the title flips that flag and asks the
 * RecyclerView to rebind the row, which then shows or hides the hidden part. The buttons do no
 * work here; they pass the request's ID and an action code to the OnWithDrawAcceptClick given at
 * construction. Binding the last row calls the bottom-reached listener, which must be set first.
 */
package com.ixdelin.spc_world.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.spc_world.model.WithdrawAcceptListModel;

import java.util.List;

public class WithdrawAcceptAdapter extends RecyclerView.Adapter<WithdrawAcceptAdapter.WithDrawAcceptViewHolder> {

    private List<WithdrawAcceptListModel> withdrawAcceptList;
    private Context context;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    private OnBottomReachedListener onBottomReachedListener;

    public WithdrawAcceptAdapter(Context context, List<WithdrawAcceptListModel> withdrawAcceptList,OnWithDrawAcceptClick onWithDrawAcceptClick) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
    }

    @NonNull
    @Override
    public WithdrawAcceptAdapter.WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_accept, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WithdrawAcceptAdapter.WithDrawAcceptViewHolder holder, final int position) {
        // Called without a null check, so setOnBottomReachedListener must run before the last row
        // binds.
        if (position == withdrawAcceptList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        final WithdrawAcceptListModel withdrawAcceptListModel = withdrawAcceptList.get(position);

        // Expansion is read from the model, not the holder, so a recycled holder shows the state
        // of the item it now binds.
        boolean isExpanded = withdrawAcceptListModel.isExpanded();
        holder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        // The serial is one-based: position 2 shows "3".
        holder.withdrawAcceptSL.setText(String.valueOf(position + 1));
        holder.withdrawAcceptName.setText(withdrawAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(withdrawAcceptListModel.getTime());
        holder.withdrawAcceptMethod.setText("Method : "+withdrawAcceptListModel.getMethod());
        holder.withdrawAcceptAmount.setText("Amount : "+withdrawAcceptListModel.getWithdraw());
        holder.withdrawAcceptAcc.setText("A/C : "+withdrawAcceptListModel.getAccount());

        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag at click time, so an open row (true) becomes closed (false) and
                // the reverse.
                boolean isExpanded = withdrawAcceptListModel.isExpanded();
                withdrawAcceptListModel.setExpanded(!isExpanded);

                // The rebind runs onBindViewHolder again, which sets the hidden part's visibility
                // from the new flag; the position used is the one captured at bind time.
                notifyItemChanged(position);
            }
        });

        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept passes action code "1" together with the request's ID.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"1");
            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel passes action code "2"; the callback decides what each code does.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"2");
            }
        });


    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }

    /**
     * Kept separate from the constructor; onBindViewHolder relies on it once the last row is
     * reached.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }


    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView withdrawAcceptName,withdrawAcceptDate,withdrawAcceptMethod,withdrawAcceptAmount,
                withdrawAcceptSL,withdrawAcceptAcc;

        /**
         * onBindViewHolder shows or hides expandableLayout on each bind, and titleLayout takes the
         * click that toggles it.
         */
        private ConstraintLayout expandableLayout,titleLayout;
        private Button withdrawAcceptAccept,withdrawAcceptCancel;




        public WithDrawAcceptViewHolder(@NonNull View itemView) {
            super(itemView);

            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            withdrawAcceptAccept = itemView.findViewById(R.id.withdrawAcceptAccept);
            withdrawAcceptCancel = itemView.findViewById(R.id.withdrawAcceptCancel);
            withdrawAcceptAcc = itemView.findViewById(R.id.withdrawAcceptAcc);

        }
    }
}
