/*
 * Lists PaymentDetails records, each row showing an icon chosen from the record's method string
 * and two tappable labels. The icon is picked by exact string comparison against six fixed method
 * names and loaded with Glide from a bundled drawable, with a placeholder shown while it loads.
 * Tapping either label calls the OnclickGetId listener with the record's id and the mode "old" or
 * "new", so the listener, not this adapter, decides what happens next. The list is kept by
 * reference from the constructor.
 */
package com.ixdelin.spc_world.activity.WithdrwMethodCall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass.PaymentDetails;

import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {

    private Context mcontext;
    private List<PaymentDetails> paymentDetailsList;
    /**
     * Receives both label clicks of every row; click listeners run on the main thread.
     */
    OnclickGetId onclickGetId;

    public VendorAdapter(Context mcontext, List<PaymentDetails> paymentDetailsList,OnclickGetId onclickGetId) {
        this.mcontext = mcontext;
        this.paymentDetailsList = paymentDetailsList;
        this.onclickGetId = onclickGetId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_method_show,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declaring this final lets the anonymous click listeners below capture the record.
        final PaymentDetails paymentDetails = paymentDetailsList.get(position);

        // Matching is exact and case-sensitive, and equals is called on getMethod's result, so it
        // must not be null. A method string outside the six listed names loads nothing, which
        // leaves the ImageView as it was.
        if (paymentDetails.getMethod().equals("bKash")){
            // Glide gets the application context, so the load is tied to the app's lifetime rather
            // than to a single screen.
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.bkash)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Nagad")){
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.nogod)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Rocket")){
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.rocket)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }else if (paymentDetails.getMethod().equals("Bank Account")){
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.ic_bank)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("By Cash")){
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.ic_cash_on_delivery)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("Upay")){
            Glide.with(mcontext.getApplicationContext())
                    .load(R.drawable.upay)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }

        holder.old_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "old" mode tells the listener which label was tapped;
                // WithdrwAcceptMethodCall forwards it as method_name.
                onclickGetId.getMethodId(paymentDetails.getId(),"old");
            }
        });

        holder.new_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the old label, differing only in the mode string "new".
                onclickGetId.getMethodId(paymentDetails.getId(),"new");
            }
        });

    }

    @Override
    public int getItemCount() {
        return paymentDetailsList.size();
    }


    /**
     * Holds the icon view and the two label views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProductImg;
        private TextView old_click;
        private TextView new_click;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewProductImg = (ImageView) itemView.findViewById(R.id.method_image);
            old_click = (TextView) itemView.findViewById(R.id.click_old);
            new_click = (TextView) itemView.findViewById(R.id.click_new);

        }
    }

}
