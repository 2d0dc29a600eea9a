/*
 * Supplies a spinner's rows for payment methods. The same method builds both the closed view and
 * each dropdown entry. It inflates a row only when the spinner hands none back, then fills the
 * icon and name from the item at that position.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.PaymentMethod;

import java.util.ArrayList;

/**
 * Spinner adapter for payment methods: each row shows the method's icon and name.
 */
public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> list) {
        // Resource id 0 is passed because getView and getDropDownView are overridden and inflate
        // their own layout. ArrayAdapter keeps the list and serves getItem from it.
        super(context, 0, list);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // Reuses the row the spinner hands back and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_spinner_product, parent, false
            );
        }

        ImageView iconView = convertView.findViewById(R.id.payment_method_icon);
        TextView nameView = convertView.findViewById(R.id.payment_method_name);

        // getIcon must be a drawable resource id, since it goes to setImageResource.
        PaymentMethod paymentMethod = getItem(position);
        // If getItem returns null, the row is left as it was, which for a recycled row means the
        // previous method's icon and name.
        if (paymentMethod != null) {
            iconView.setImageResource(paymentMethod.getIcon());
            nameView.setText(paymentMethod.getName());
        }

        return convertView;
    }
}
