/*
 * Lists an agent's product orders and routes each interaction to one listener as a voucher plus a
 * signal string. The mode, fixed at construction, decides whether rows carry an action button and
 * which signal it sends. The host may register a bottom-reached listener for paging.
 * onBindViewHolder fills the row's text fields, attaches the view handler, and sets the button's
 * label, visibility and handler for the current mode.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.spc_world.model.ProductAcceptListModel;

import java.util.List;

/**
 * Agent's product orders (one row per voucher). A row tap reports (voucher, "0") to open the
 * voucher; the row button reports the action of the mode: "accept" sends "3", "deliver" sends
 * "4"; mode "status" has no button.
 */
public class ProductAcceptAdapter extends RecyclerView.Adapter<ProductAcceptAdapter.ProductAcceptViewHolder> {

    /**
     * These signals are passed with the voucher to OnWithDrawAcceptClick; the host tells the
     * actions apart only by this value.
     */
    public static final String SIGNAL_VIEW = "0";
    public static final String SIGNAL_ACCEPT = "3";
    public static final String SIGNAL_DELIVER = "4";

    private Context context;
    private List<ProductAcceptListModel> productList;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    /**
     * "accept" or "deliver" shows the button; any other value, including null, hides it. The
     * comparisons are exact, so "Accept" would hide the button.
     */
    private String mode;
    private OnBottomReachedListener onBottomReachedListener;

    public ProductAcceptAdapter(Context context, List<ProductAcceptListModel> productList,
                                OnWithDrawAcceptClick onWithDrawAcceptClick, String mode) {
        this.context = context;
        this.productList = productList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
        this.mode = mode;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public ProductAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_accept_list, parent, false);
        return new ProductAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAcceptViewHolder holder, int position) {
        // the last row asks the host for the next page
        if (position == productList.size() - 1 && onBottomReachedListener != null) {
            // A one-row list triggers this on its first bind, and rebinding the last row triggers
            // it again.
            onBottomReachedListener.onBottomReached(position);
        }

        // Declared final so the anonymous click handlers below can capture the model.
        final ProductAcceptListModel model = productList.get(position);
        // The serial is position plus one, not a value from the model.
        holder.serial.setText(String.valueOf(position + 1));
        holder.voucher.setText("Voucher: " + model.getVoucher());
        holder.name.setText(model.getName());
        holder.mobile.setText(model.getMobile());
        holder.address.setText(model.getAddress());
        holder.date.setText(model.getDate());
        holder.amount.setText("Amount: " + model.getAmount());
        holder.status.setText(model.getStatus());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row, in every mode, reports the view signal on a tap outside the button.
                onWithDrawAcceptClick.getWithDrawAcceptItem(model.getVoucher(), SIGNAL_VIEW);
            }
        });

        final String signal;
        // For example, mode "deliver" labels the button "Delivered" and makes a tap send (voucher,
        // "4").
        if ("accept".equals(mode)) {
            holder.action.setText("Accept");
            signal = SIGNAL_ACCEPT;
        } else if ("deliver".equals(mode)) {
            holder.action.setText("Delivered");
            signal = SIGNAL_DELIVER;
        } else {
            signal = null;
        }
        // Visibility is set in both branches so a recycled holder never keeps the state of an
        // earlier bind.
        if (signal == null) {
            holder.action.setVisibility(View.GONE);
        } else {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the signal chosen for this bind; it is final, so the handler sees that
                    // value.
                    onWithDrawAcceptClick.getWithDrawAcceptItem(model.getVoucher(), signal);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return productList.size();
    }

    public class ProductAcceptViewHolder extends RecyclerView.ViewHolder {
        TextView serial, voucher, name, mobile, address, date, amount, status;
        Button action;

        public ProductAcceptViewHolder(View itemView) {
            super(itemView);
            serial = itemView.findViewById(R.id.productAcceptSL);
            voucher = itemView.findViewById(R.id.productAcceptVoucher);
            name = itemView.findViewById(R.id.productAcceptName);
            mobile = itemView.findViewById(R.id.productAcceptMobile);
            address = itemView.findViewById(R.id.productAcceptAddress);
            date = itemView.findViewById(R.id.productAcceptDate);
            amount = itemView.findViewById(R.id.productAcceptAmount);
            status = itemView.findViewById(R.id.productAcceptStatus);
            action = itemView.findViewById(R.id.productAcceptAction);
        }
    }
}
