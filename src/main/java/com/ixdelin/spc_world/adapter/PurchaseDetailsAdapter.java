/*
 * Shows the lines of one purchase in a RecyclerView, one row per PurchaseDetailsListModel. Each
 * row has a serial, a product name, a quantity and a line total. The total is computed when the
 * row is bound, from the model's string amount and quantity.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseViewHolder> {
    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }

    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate view
        View view= LayoutInflater.from(context).inflate(R.layout.layout_purchase_details,parent,false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        PurchaseDetailsListModel model = purchaseDetailsList.get(position);
        // The setText(CharSequence) overload is used here because getSerial, getName and getQnt
        // are passed as text.
        holder.purchaseSL.setText(model.getSerial());
        holder.purchaseProductName.setText(model.getName());
        holder.purchaseQty.setText(model.getQnt());
        // Commas are removed from the amount before parsing, and the quantity is parsed as it is.
        // For example, an amount of "1,250" and a quantity of "3" give 1250 × 3 = 3750, shown as
        // "3750". A value that is not a plain integer after this step makes parseInt throw
        // NumberFormatException. The product is int arithmetic, so it wraps if it goes past
        // Integer.MAX_VALUE.
        int total=Integer.parseInt(model.getAmount().replace(",", ""))*Integer.parseInt(model.getQnt());
        holder.purchasePrice.setText(String.valueOf(total));
    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    /**
     * Views are looked up with findViewById once, when the holder is created.
     */
    public class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private TextView purchaseSL, purchaseProductName,purchaseQty,purchasePrice;

        public PurchaseViewHolder(@NonNull View itemView) {
            super(itemView);
            purchaseSL=itemView.findViewById(R.id.purchaseSL);
            purchaseProductName=itemView.findViewById(R.id.purchaseProductName);
            purchaseQty=itemView.findViewById(R.id.purchaseQty);
            purchasePrice=itemView.findViewById(R.id.purchasePrice);
        }
    }
}
